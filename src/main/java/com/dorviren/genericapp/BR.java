package com.dorviren.genericapp;

/**
 * Written by hand in place of the data binding compiler's output, which this build does not run:
 * the ids of the binding variables of the app's layouts.
 */
public class BR {
	public static final int _all = 0;

	public static final int viewData = 1;

	public static final int viewModel = 2;
}
