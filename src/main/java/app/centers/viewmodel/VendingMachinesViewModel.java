/*
 * Keeps the vending machine list and the latest purchase outcome for the vending screen. Both
 * calls hand the repository a live data this model owns, and the repository posts the loading
 * state and the result into it, so screens only observe getMachines and getPurchaseResult.
 */
package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.VendingMachine;

import app.repository.MemberRepository;
import app.session.SingleLiveEvent;

import java.util.List;

/**
 * The vending machines the member can buy from (GET my/vending-machines), and the purchase on one
 * (POST my/vending-machines/{id}/sessions).
 */
public final class VendingMachinesViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<VendingMachine>>> machines = new MutableLiveData<>();
	/**
	 * A SingleLiveEvent, while the machine list is a plain MutableLiveData.
	 */
	private final MutableLiveData<Resource<Object>> purchaseResult = new SingleLiveEvent<>();

	public MutableLiveData<Resource<List<VendingMachine>>> getMachines() {
		return machines;
	}

	public MutableLiveData<Resource<Object>> getPurchaseResult() {
		return purchaseResult;
	}

	public void loadMachines(boolean force) {
		MemberRepository.Companion.getInstance().getVendingMachines(machines, force);
	}

	public void purchase(String machineId) {
		MemberRepository.Companion.getInstance().dispenseFromMachine(purchaseResult, machineId);
	}
}
