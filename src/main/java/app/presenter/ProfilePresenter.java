/*
 * Drives the profile screen. It shows the cached account detail, favourite teams and avatar from
 * ModelManager, and it saves edits. Saving can first upload a new avatar through a Retrofit call,
 * then sends the profile fields through the reflected api. That api's "updateMember" callback
 * stores the returned account and refreshes the view. avatarFile is shared state: setAvatarPath
 * sets it, saveProfile reads it, and a failed upload or clearAvatarFile resets it. View calls
 * after creation check getContract() for null, because responses can arrive after the fragment is
 * gone.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.BaseFragmentPresenter;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.UserProfile;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.UpdateMemberResponse;
import com.norterio.fantasyspin.model.response.UploadMemberPhotoResponse;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.fragments.ProfileFragment;

public class ProfilePresenter extends BaseFragmentPresenter<ProfileFragment> {

    /**
     * Created in onFragmentCreate. updateProfile relies on that having happened.
     */
    API api;

    /**
     * The local image picked as the new avatar. It is null when no usable path was given or after
     * it is cleared.
     */
    File avatarFile;

    @Override
    public void onFragmentCreate(Bundle extras, Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
        getContract().initViews();
        // Runs after initViews so the views exist before they are filled.
        loadProfile();
    }

    /**
     * Joins the full names of the favourite teams, one per league key, into a comma-separated
     * string for setPasswordMask. The comma is added only while the iterator has more entries.
     */
    public void showFavoriteTeams(LoginResponse.UserAccountDetail userAccountDetail) {
        Map<String, String> _favoriteData = userAccountDetail.getFavorite();
        StringBuilder favoriteBuilder = new StringBuilder();
        if (_favoriteData != null) {
            Map<String, Team> favoriteTeams = new HashMap<>();
            Iterator<String> iterator = _favoriteData.keySet().iterator();
            while (iterator.hasNext()) {
                String league = iterator.next();
                String favoriteTeamKey = _favoriteData.get(league);
                // A league whose team lookup returns null is left out of the text.
                Team favoriteTeam = ModelManager.get().getTeam(league, favoriteTeamKey);
                if (favoriteTeam != null) {
                    favoriteTeams.put(league, favoriteTeam);
                    favoriteBuilder.append(favoriteTeam.getFull_name()).append(iterator.hasNext() ? ", " : "");
                }
            }
            if (getContract() != null)
                getContract().setPasswordMask(favoriteBuilder.toString());
        } else {
            // With no favourites map, the field is cleared to an empty string.
            if (getContract() != null)
                getContract().setPasswordMask("");
        }
    }

    public void setAvatarPath(String path) {
        // The stored image URL is read first so it can serve as the fallback.
        String imageUrl = ModelManager.get().loadUserAccountDetail().getImage();
        avatarFile = Utility.isNotEmptyOrNull(path) ? new File(path) : null;
        // If the path is empty or the file does not exist, the stored URL goes to
        // onAvatarLoadError. With no stored URL, the default avatar resource is shown.
        if (avatarFile != null && avatarFile.exists()) {
            if (getContract() != null)
                getContract().showAvatarFile(avatarFile);
        } else {
            if (getContract() != null) {
                if (Utility.isNotEmptyOrNull(imageUrl))
                    getContract().onAvatarLoadError(imageUrl);
                else getContract().showAvatarResource(AppLogger.defaultAvatar);
            }
        }
    }

    public void saveProfile(Boolean avatarUpdated, UserProfile userProfile) {
        // There are four outcomes. A changed avatar with an existing file is uploaded, and then
        // onPhotoUploaded sends the fields. A changed avatar without a file sends only the fields.
        // If there is no profile either, only the edit state is updated. An unchanged avatar goes
        // straight to updateProfile, which handles a null profile itself.
        if (avatarUpdated) {
            if (avatarFile != null && avatarFile.exists()) {
                // The request has an "image" part with the file's name and a "userId" part with
                // the current user id.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                MultipartBody.Part file = MultipartBody.Part.createFormData("image", avatarFile.getName(), requestFile);
                MultipartBody.Part userId = MultipartBody.Part.createFormData("userId", ModelManager.get().getUserModel().getUserId());
                api.updateMemberImage(userId, file).enqueue(new Callback<UploadMemberPhotoResponse>() {
                    @Override
                    public void onFailure(Call<UploadMemberPhotoResponse> call, Throwable t) {
                        // Reported under the "updateMember" name, so it shows the same network
                        // error. The profile fields are not sent on this path.
                        onRequestFailed("updateMember", t);
                    }

                    @Override
                    public void onResponse(Call<UploadMemberPhotoResponse> call, Response<UploadMemberPhotoResponse> response) {
                        // The body can be null, and onPhotoUploaded treats null as a failed
                        // upload.
                        UploadMemberPhotoResponse uploadMemberPhotoResponse = response.body();
                        onPhotoUploaded(uploadMemberPhotoResponse, userProfile);
                    }
                });
            } else if (userProfile != null) {
                updateProfile(userProfile);
            } else {
                if (getContract() != null)
                    getContract().updateEditState();
            }
        } else {
            updateProfile(userProfile);
        }
    }

    public void refreshFavorites() {
        LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();
        showFavoriteTeams(userAccountDetail);
    }

    public void onPhotoUploaded(UploadMemberPhotoResponse uploadMemberPhotoResponse, UserProfile userProfile) {
        // On success the returned user is stored and the favourites are shown again. On failure
        // avatarFile is dropped, the server message is shown (null when there is no body), and the
        // server avatar is shown again. In both cases updateProfile runs afterwards, so text edits
        // are still sent.
        if (uploadMemberPhotoResponse != null && APIHelper.isSuccess(uploadMemberPhotoResponse.getResult())) {
            if (uploadMemberPhotoResponse.getUser() != null) {
                LoginResponse.UserAccountDetail userAccountDetail = uploadMemberPhotoResponse.getUser();
                ModelManager.get().updateUserAccountDetail(userAccountDetail);
                showFavoriteTeams(uploadMemberPhotoResponse.getUser());
            }
            if (getContract() != null) getContract().onUpdateSucceeded();
        } else {
            avatarFile = null;
            if (getContract() != null)
                getContract().onUpdateError(uploadMemberPhotoResponse != null ? uploadMemberPhotoResponse.getMessage() : null);
            showAvatar();
        }
        updateProfile(userProfile);
    }

    public void clearAvatarFile() {
        avatarFile = null;
    }

    public void loadProfile() {
        // Reads only the cached account detail. No request is made here.
        LoginResponse.UserAccountDetail userAccountDetail = ModelManager.get().loadUserAccountDetail();
        if (getContract() != null) getContract().showAccountDetails(userAccountDetail);
        showFavoriteTeams(userAccountDetail);
        showAvatar();
    }

    /**
     * The stored image is a path that gets appended to the image host.
     */
    public void showAvatar() {
        String imageUrl = ModelManager.get().loadUserAccountDetail().getImage();
        // An empty stored image shows the default avatar resource.
        if (Utility.isNotEmptyOrNull(imageUrl)) {
            if (getContract() != null)
                getContract().showAvatarUrl(APIHelper.getImageHost("https://api.example") + imageUrl);
        } else {
            if (getContract() != null) getContract().showAvatarResource(AppLogger.defaultAvatar);
        }
    }

    public void updateProfile(UserProfile userProfile) {
        if (userProfile != null) {
            // The current user id is stamped in before toMap, so the request carries it. A null
            // profile only shows the cached detail again.
            userProfile.setUserId(ModelManager.get().getUserModel().getUserId());
            api.updateMember(userProfile.toMap());
        } else {
            if (getContract() != null)
                getContract().onAccountDetailLoaded(ModelManager.get().loadUserAccountDetail());
        }
    }

    @com.grasea.grandroid.api.Callback("updateMember")
    public void onUpdateMemberResponse(UpdateMemberResponse updateMemberResponse) {
        int result = updateMemberResponse.getResult();
        // On success the returned account replaces the cached one and is shown. Otherwise the
        // whole response goes to the view.
        if (APIHelper.isSuccess(result)) {
            LoginResponse.UserAccountDetail userAccountDetail = updateMemberResponse.getUser();
            ModelManager.get().updateUserAccountDetail(userAccountDetail);
            if (getContract() != null)
                getContract().onAccountDetailLoaded(userAccountDetail);
            showFavoriteTeams(userAccountDetail);
        } else {
            if (getContract() != null)
                getContract().onUpdateMemberResult(updateMemberResponse);
        }
    }

    @Override
    @RequestFail("updateMember")
    public void onRequestFailed(String methodName, Throwable error) {
        // Also called directly by the avatar upload's onFailure.
        AppLogger.logException(error);
        if (getContract() != null) getContract().networkNotFound();
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentDestroy() {

    }
}
