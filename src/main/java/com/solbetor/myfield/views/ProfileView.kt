/*
 * Shows an account user's full name, employee code and photo in an inflated layout. Both
 * constructors inflate the layout first, so setProfile can be called as soon as the view exists.
 * Each later call replaces the previous values.
 */
package com.solbetor.myfield.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.solbetor.myfield.R
import com.solbetor.myfield.api.models.AccountUser
import com.solbetor.myfield.databinding.ViewOperatorProfileBinding

class ProfileView : RelativeLayout {

    private lateinit var mBinding: ViewOperatorProfileBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        mBinding = ViewOperatorProfileBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setProfile(user: AccountUser) {
        // The full name is the first and last name joined by one space.
        mBinding.profileUserName.text = "${user.firstName} ${user.lastName}"
        mBinding.profileUserEmployeeCode.text = user.employeeCode
        val profilePhotoUri = user.profilePhotoUri
        // A present URI is loaded by Glide, while a missing one falls back to a default icon.
        if (profilePhotoUri != null) {
            Glide.with(context)
                .load(profilePhotoUri)
                .into(mBinding.profileUserPhoto)
        } else {
            // Clearing first cancels any load still running from an earlier profile, so that load
            // cannot later overwrite the default icon.
            Glide.with(context).clear(mBinding.profileUserPhoto)
            mBinding.profileUserPhoto.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_foreman_filled_primary_24dp, null))
        }
    }
}
