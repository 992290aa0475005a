package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.history.TrainingHistory;

import app.repository.MemberRepository;

/**
 * The member's training history (GET my/training), shared by the overview and its two tabs.
 */
public final class TrainingViewModel extends ViewModel {

	private final MutableLiveData<Resource<TrainingHistory>> trainingHistory = new MutableLiveData<>();

	public MutableLiveData<Resource<TrainingHistory>> getTrainingHistory() {
		return trainingHistory;
	}

	/**
	 * Loads once; a history already loaded is kept.
	 */
	public void loadTrainingHistory() {
		fetchTrainingHistory(false);
	}

	public void fetchTrainingHistory(boolean force) {
		MemberRepository.Companion.getInstance().getTrainingHistory(trainingHistory, force);
	}
}
