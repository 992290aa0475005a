package dk.brarono.dorviren;

import com.dorviren.genericapp.R;

/**
 * The attribute arrays that the app's own widgets read by index.
 */
public final class Styleables {

    /**
     * SliderView: 0 wrapContent, 1 accent colour, 2 hint text, 3 hint text colour, 4 max,
     * 5 progress, 6 brand colour, 7 shadow colour, 8 thumb drawable, 9 thumb inset, 10 thumb size.
     */
    public static final int[] SliderView = R.styleable.SliderView;

    private Styleables() {
    }
}
