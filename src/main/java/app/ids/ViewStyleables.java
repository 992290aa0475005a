package app.ids;

import com.dorviren.genericapp.R;

/**
 * The attribute arrays that the tinted widgets read by index (res/values/attrs_H6.xml declares
 * them, in that index order).
 */
public final class ViewStyleables {

  /** 0 selected-background colour key, 1 background colour key. */
  public static final int[] TintedFrameLayout = R.styleable.TintedFrameLayout;

  /** 0 tint colour, 1 tint colour key. */
  public static final int[] TintedImageView = R.styleable.TintedImageView;

  /** 0 selected-background colour key, 1 background colour key, 2 divider colour key. */
  public static final int[] TintedLinearLayout = R.styleable.TintedLinearLayout;

  /** 0 text colour, 1 tint colour, 2 background colour key, 3 colour-scheme key. */
  public static final int[] TintedTextView = R.styleable.TintedTextView;

  private ViewStyleables() {
  }
}
