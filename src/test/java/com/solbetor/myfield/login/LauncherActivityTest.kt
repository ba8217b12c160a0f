package com.solbetor.myfield.login

import com.solbetor.myfield.testing.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun signedInLauncherOpensDashboardWithItsDatabase() {
        val app = TestSupport.signIn()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals("com.solbetor.myfield.dashboard.DashboardActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
        assertEquals(0, TestSupport.io { TestSupport.db.coreDao().getAllActiveBusinessUnits().size })
    }
}
