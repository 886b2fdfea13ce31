/*
 * Carries the user profile after a photo upload; the field is package-private, so same-package
 * code can reach it without the accessors.
 */
package com.norterio.fantasyspin.model.response;

public class UploadMemberPhotoResponse extends BaseResponse {
    LoginResponse.UserAccountDetail user;

    public LoginResponse.UserAccountDetail getUser() {
        return this.user;
    }

    public void setUser(LoginResponse.UserAccountDetail user) {
        this.user = user;
    }
}
