package dk.brarono.dorviren.ui.centers.map;

import androidx.lifecycle.b0;
import androidx.lifecycle.d0;

import app.centers.viewmodel.CenterListViewModel;
import dk.brarono.dorviren.base.BaseFragment;

import kotlin.x.d.l_2;

/**
 * Supplies the CenterListViewModel. With useActivity the provider is built from fragment.s1(),
 * otherwise from the fragment itself.
 */
public final class ViewModelInitializer extends l_2 implements kotlin.x.c.a {
    final BaseFragment fragment;
    final boolean useActivity;

    @Override
    public final b0 invoke() {
        return this.useActivity ? (new d0(this.fragment.s1())).a(CenterListViewModel.class) : (new d0(this.fragment)).a(CenterListViewModel.class);
    }

    public ViewModelInitializer(BaseFragment fragment, boolean useActivity) {
        super(0);
        this.fragment = fragment;
        this.useActivity = useActivity;
    }
}
