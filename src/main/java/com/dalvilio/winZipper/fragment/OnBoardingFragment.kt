/*
 * Shows one onboarding page, chosen by a position that newInstance stores in the fragment's
 * arguments. onCreate reads the position back and onViewCreated uses it to pick the image and
 * title text. It also decides whether the title or the feature list is visible. Positions 0 to 3
 * each have a branch. Any other value leaves both the title and the feature list hidden and keeps
 * the layout's default image.
 */
package com.dalvilio.winZipper.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvilio.winZipper.makeGone
import com.dalvilio.winZipper.makeVisible
import com.dalvilio.winZipper.officeWork.officereader.R
import com.dalvilio.winZipper.officeWork.officereader.databinding.FragmentOnBoardingBinding

private const val POSITION = "POSITION"

class OnBoardingFragment : Fragment() {
    private lateinit var binding: FragmentOnBoardingBinding
    /**
     * Stays 0 when the fragment has no arguments, which shows the first page.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 if the key is absent.
        arguments?.let {
            position = (it.getInt(POSITION))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views start hidden and each branch reveals only the one it needs.
        binding.tvTitle.makeGone()
        binding.llFeatures2.makeGone()
        when (position) {
            0 -> {
                binding.tvTitle.makeVisible()
                binding.ivLogo.setImageDrawable(requireContext().resources.getDrawable(R.drawable.img_onb_1))
                binding.tvTitle.text = getString(zip.unzip.fileextractor.zipx.R.string.ob_title_0)
            }
            1 -> {
                binding.tvTitle.makeVisible()
                binding.ivLogo.setImageDrawable(requireContext().resources.getDrawable(R.drawable.img_onb_2))
                binding.tvTitle.text = getString(zip.unzip.fileextractor.zipx.R.string.ob_title_1)
            }
            2 -> {
                // Page 2 shows the feature list instead of the title; the title text is still set
                // but stays hidden.
                binding.llFeatures2.makeVisible()
                binding.ivLogo.setImageDrawable(requireContext().resources.getDrawable(R.drawable.img_onb_3))
                binding.tvTitle.text = getString(zip.unzip.fileextractor.zipx.R.string.ob_title_1)
            }
            3 -> {
                binding.tvTitle.makeVisible()
                binding.ivLogo.setImageDrawable(requireContext().resources.getDrawable(R.drawable.img_onb_4))
                binding.tvTitle.text = getString(zip.unzip.fileextractor.zipx.R.string.ob_title_3)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) = OnBoardingFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
            }
        }
    }
}
