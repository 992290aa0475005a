package androidx.databinding;

/**
 * Written by hand in place of the data binding compiler's output, which this build does not run:
 * the component through which binding classes reach instance binding adapters. This app's layouts
 * use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
