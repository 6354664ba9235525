/*
 * Runs a four-page onboarding pager that logs an analytics event as each page is selected and
 * advances one page per Next tap. On the last page Next calls skip, which first lets
 * FullScreenDialog.tryShow take over the screen. If it does not, the tutorial is marked finished
 * in SharedPrefs, this activity finishes, and one of two offer screens is opened at random with
 * OPEN_TYPE set to AFTER_TUTORIAL.
 */
package com.dalvilio.winZipper.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalvilio.winZipper.FireAnalytics
import com.dalvilio.winZipper.dialog.FullScreenDialog
import com.dalvilio.winZipper.fragment.OnBoardingFragment
import com.dalvilio.winZipper.officeWork.officereader.databinding.ActivityOnBoardingBinding
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs
import kotlin.random.Random
import zip.unzip.fileextractor.zipx.R

class OnBoardingActivity : AppCompatActivity() {
    var prefs: SharedPrefs? = null

    private lateinit var _binding: ActivityOnBoardingBinding
    internal val binding get() = _binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        // Set on every creation, before the user reaches the end, unlike the finished flag that
        // only skip writes.
        App.tutorialShowed=true
        _binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = SharedPrefs(this)
        initUI()
        initListeners()
    }


    private fun initUI() {
        val pagerAdapter = ScreenSlidePagerAdapter(this)
        with(binding) {
            vp.adapter = pagerAdapter
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 3) {
                        btnNext.setText(R.string.next)
                    } else {
                        btnNext.setText(R.string.next)
                    }
                    // Pages 0 to 3 map to onboard events 1 to 4.
                    when(position){
                        0-> FireAnalytics.sendEvent("zip_onboard_1_open")
                        1-> FireAnalytics.sendEvent("zip_onboard_2_open")
                        2-> FireAnalytics.sendEvent("zip_onboard_3_open")
                        3-> FireAnalytics.sendEvent("zip_onboard_4_open")
                    }
                }
            })
            dots.setViewPager2(vp)
        }
    }

    // Back navigation is disabled during onboarding.
    override fun onBackPressed() {

    }

    private fun initListeners() {
        binding.btnNext.setOnClickListener {
            // Index 3 is the last of the four pages from getItemCount; on page 2 a tap moves to 3,
            // and on page 3 it calls skip.
            if (binding.vp.currentItem < 3) {
                binding.vp.setCurrentItem(binding.vp.currentItem + 1)
            } else {
                skip()
            }
        }
    }

    private fun skip() {
        // When the dialog is shown, the tutorial is not marked finished and this screen stays, so
        // a later tap on the last page runs skip again.
        if (FullScreenDialog.tryShow(this,supportFragmentManager)) {
            return
        }
        prefs?.setTutorialFinished(true)
        finish()
        // nextInt(2) returns 0 or 1, so each offer screen is chosen with equal odds.
        if (Random.nextInt(2) > 0) {
            startActivity(Intent(this, OfferLongreadActivity::class.java).also {
                it.putExtra("OPEN_TYPE", "AFTER_TUTORIAL")
            })
        } else {
            startActivity(Intent(this, SubscriptionLongreadComplexActivity::class.java).also {
                it.putExtra("OPEN_TYPE", "AFTER_TUTORIAL")
            })
        }
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        /**
         * Must stay in step with the bound of 3 in initListeners and the positions logged in
         * onPageSelected.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment = OnBoardingFragment.newInstance(position)
    }

}
