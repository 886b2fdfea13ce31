/*
 * Drives the video reward wall. loadVideoWall fetches the rewards, the watched count and the
 * refresh seconds and pushes them to the fragment. completeVideoWall reports the current watched
 * count, applies any returned balance to the stored balance and broadcasts it, then reloads.
 * watchedCount is state the two share: each load sets it, a successful completion increments it,
 * and a failed load resets it to 0.
 */
package app.presenter

import android.os.Bundle

import app.fragments.VideoWallFragment
import com.norterio.fantasyspin.api.API
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseFragmentPresenter
import com.norterio.fantasyspin.custom.EventBusHelper
import com.norterio.fantasyspin.data.ModelManager
import com.grasea.grandroid.api.RequestFail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class VideoWallPresenter: BaseFragmentPresenter<VideoWallFragment>() {
    lateinit var api: API
    private val disposables = CompositeDisposable()
    /**
     * Holds the watched count from the last load, and completeVideoWall sends it to the server.
     */
    private var watchedCount=0

    override fun onFragmentCreate(extras: Bundle?, saveInstance: Bundle?) {
        api = RetrofitAPI.getAPI()
        getContract()?.initViews()
    }

    @RequestFail
    override fun onRequestFailed(methodName: String, e: Throwable) {
        getContract()?.networkNotFound()
    }

    fun loadVideoWall(){
        disposables.add(
            api.getVideoWall(ModelManager.get().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if(it?.isSuccess == true){
                            watchedCount = it.watched
                            contract?.updateVideoRewards(it.videoRewards,watchedCount,it.refreshSeconds)
                            // Example: with 5 rewards and watched = 5, every reward is used up, so
                            // the user model is marked as unable to get a video reward.
                            if(it.videoRewards.size == watchedCount){
                                ModelManager.get().getUserModel().putCanVideoReward(false)
                            }
                        }else{
                            // A rejected response and a transport error both clear the wall,
                            // showing an empty list, zero watched and zero refresh seconds.
                            watchedCount = 0
                            contract?.updateVideoRewards(listOf(),watchedCount, 0)
                        }

                    },
                    {
                        watchedCount = 0
                        contract?.updateVideoRewards(listOf(),watchedCount, 0)
                    }
                )
        )
    }

    fun completeVideoWall(){

        // Sends watchedCount as it stands. Example: after a load with watched = 2 this sends 2,
        // raises the local count to 3 on success, and the reload then replaces it with the
        // server's value.
        disposables.add(
            api.completeVideoWall(ModelManager.get().userId, watchedCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { res->
                        if(res?.isSuccess == true){
                            watchedCount += 1

                            res.balance?.let {
                                // The stored balance is loaded so that only the chip and token
                                // values present in the response overwrite it before it is saved
                                // and posted.
                                val balance = ModelManager.get().loadBalance()
                                // Values missing from the response leave the stored balance unchanged
                                if(it.chip != null) balance.chip=it.chip ?: 0
                                if(it.token != null) balance.token=it.token ?: 0
                                ModelManager.get().updateBalance(balance)
                                // The updated balance is also posted through EventBusHelper.
                                EventBusHelper.updateBalance(balance)
                            }
                        }
                        // The wall is reloaded whether or not completion succeeded, so the shown
                        // rewards and count come from the server.
                        loadVideoWall()
                    },
                    {
                        // Errors are only printed, and then the wall is reloaded as on success.
                        it.printStackTrace()
                        loadVideoWall()
                    }
                )
        )

    }

    override fun onFragmentResume() {

    }

    override fun onFragmentPause() {

    }

    override fun onFragmentDestroy() {
        // The isDisposed check skips a second dispose; disposing here cancels any load or
        // completion still in flight.
        if (!disposables.isDisposed)
            disposables.dispose()
    }

}
