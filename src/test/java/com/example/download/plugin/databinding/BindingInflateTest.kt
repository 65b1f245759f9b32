package com.example.download.plugin.databinding

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.example.download.plugin.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun inflatesThroughDataBindingUtilAndThePluginMapperWithViewsMapped() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = ItemGameBinding.inflate(inflater)
        assertNotNull(binding.tvName)
        assertNotNull(binding.ivIcon)
        assertSame(binding.tvName, binding.root.findViewById(R.id.tv_name))
    }
}
