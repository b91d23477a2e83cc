/*
 * Shows RemoteFragment and TrackPadFragment as pages 0 and 1 of a ViewPager. The remote and
 * trackpad menu items set the current page directly.
 */
package com.ixsavo.remotetcl

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Hosts the remote and the trackpad; the action bar's items switch between them.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = findViewById<ViewPager>(R.id.viewPager)!!
        // With this behavior only the visible page is resumed, so TrackPadFragment's onResume and
        // onPause, and with them its mouse connection, follow which page is shown.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2

            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // so each page is created once and then reused.
            override fun getItem(position: Int): Fragment = if (position == 0) RemoteFragment() else TrackPadFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bottom_navigation_items, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // These indexes must match getItem: 0 is the remote, 1 the trackpad.
            R.id.itemRemote -> viewPager.currentItem = 0
            R.id.itemTrackPad -> viewPager.currentItem = 1
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
