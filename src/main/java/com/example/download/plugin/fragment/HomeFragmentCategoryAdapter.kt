package com.example.download.plugin.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.example.data.CateDataBean

/**
 * Builds one GameFragment per category, and only the current page is resumed.
 */
internal class HomeFragmentCategoryAdapter(
    private val list: List<CateDataBean>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return GameFragment.newInstance(list[position].cate_id)
    }

    /**
     * Returning null keeps no page state, so pages are recreated through getItem.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
