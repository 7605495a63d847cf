/*
 * Shows three onboarding pages in a ViewPager2 with a dots indicator, plus a background thread
 * that advances the page every three seconds and loops back to the first. Skip and Done both
 * record the outcome under "onboarding"/"status" in shared preferences ("skip" or "done"), open
 * LoginActivity and close this screen. onDestroy interrupts the thread so the loop ends with the
 * screen.
 */
package com.valroto.foxcrm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxcrm.onboarding.Step1Fragment;
import com.valroto.foxcrm.onboarding.Step2Fragment;
import com.valroto.foxcrm.onboarding.Step3Fragment;
import com.valroto.foxcrm.util.SharedPrefUtil;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class OnboardingActivity extends AppCompatActivity {
    private TextView tvSkip, tvDone;
    private ViewPager2 viewPager2;
    private OnboardingAdapter onboardingAdapter;
    private DotsIndicator dotsIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        tvSkip = findViewById(R.id.tvSkip);
        tvDone = findViewById(R.id.tvDone);
        onboardingAdapter = new OnboardingAdapter(this);
        viewPager2 = findViewById(R.id.viewPager2);
        viewPager2.setAdapter(onboardingAdapter);

        tvSkip.setOnClickListener(view -> {
            SharedPrefUtil.set(this, "onboarding", "status", "skip");
            Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });

        tvDone.setOnClickListener(view -> {
            SharedPrefUtil.set(this, "onboarding", "status", "done");
            Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
        dotIndicator();
        animate();
    }

    /**
     * Written only by the animation thread, so it tracks the thread's own page moves and not
     * swipes made by the user.
     */
    int currentSlide = 0;
    Thread thread;

    void animate() {
        thread = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    return; // the screen is gone (onDestroy)
                }
                // Copied into a local because the lambda runs later on the UI thread and needs an
                // effectively final value, while currentSlide keeps changing.
                int slide = ++currentSlide;
                runOnUiThread(() -> viewPager2.setCurrentItem(slide));

                // Cycle: page 1 shows at 3 s and page 2 at 6 s. After an extra 3 s it returns to
                // page 0 at 9 s, and the loop repeats.
                if (currentSlide == 2) {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    currentSlide = 0;
                    runOnUiThread(() -> viewPager2.setCurrentItem(0));
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the current sleep with InterruptedException, which returns from the
        // loop.
        thread.interrupt();
    }

    void dotIndicator() {
        dotsIndicator = findViewById(R.id.dots_indicator);
        // Called after setAdapter in onCreate, so the pager already has its three pages.
        dotsIndicator.attachTo(viewPager2);
    }

    private class OnboardingAdapter extends FragmentStateAdapter {

        public OnboardingAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Positions run from 0 to 2 because getItemCount returns 3, so the pager never reaches
            // the null fallback.
            if (position == 0) {
                return new Step1Fragment();
            } else if (position == 1) {
                return new Step2Fragment();
            } else if (position == 2) {
                return new Step3Fragment();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
