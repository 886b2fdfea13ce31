/*
 * Carries the updated user profile as a LoginResponse.UserAccountDetail next to BaseResponse's
 * fields; the profile is null until set.
 */
package com.norterio.fantasyspin.model.response;

public class UpdateMemberResponse extends BaseResponse {
    private LoginResponse.UserAccountDetail user;

    public LoginResponse.UserAccountDetail getUser() {
        return this.user;
    }

    public void setUser(LoginResponse.UserAccountDetail user) {
        this.user = user;
    }
}
