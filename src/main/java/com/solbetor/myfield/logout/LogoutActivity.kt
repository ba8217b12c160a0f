package com.solbetor.myfield.logout

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solbetor.account.contract.EndSessionContract
import com.solbetor.myfield.databinding.ActivityLogoutBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.login.LauncherActivity

/**
 * Ends the session at the identity server (EndSessionContract), which resets the stored auth
 * state and logs the account out, then returns to sign-in. If the session is not ended, this
 * screen just closes and the user stays signed in.
 */
class LogoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLogoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dagger.getBaseComponent(this).inject(this)
        binding = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The contract reads the auth state when it is built, so it is built here, once the
        // activity has its context, and registered before the activity starts.
        val endSession = registerForActivityResult(EndSessionContract(this)) { loggedOut ->
            if (loggedOut) {
                startActivity(
                    Intent(this, LauncherActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            finish()
        }
        // On recreation the pending result is delivered to the new registration instead.
        if (savedInstanceState == null) {
            endSession.launch(Unit)
        }
    }
}
