/*
 * Fills the channel-type list and makes a tap on a type narrow the main channel list. "All"
 * restores the full list passed to setupTypeListRecyclerView; any other label keeps the channels
 * whose type equals it exactly. Every filter starts from that full list, so choices replace each
 * other rather than stack.
 */
package com.cyleto.ui.live.channels.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Channel
import com.cyleto.ui.live.channels.type.ChannelTypeAdapter
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel

class TypeHelper(
    private val baseHelper: BaseChannelsFragmentHelper,
    private val viewModel: ChannelsViewModel
) {
    private val binding: FragmentChannlesBinding = baseHelper.binding

    fun setupTypeListRecyclerView(
        channelList: List<Channel>
    ) {
        val channelTypeItemClickListener =
            getChannelTypeItemClickListener(
                channelList
            )

        with(binding.channelItemTypeList) {
            (baseHelper.typeAdapter
                .setChannelTypeClickListener(channelTypeItemClickListener))
            layoutManager = LinearLayoutManager(context)
            adapter = baseHelper.typeAdapter
        }
    }

    private fun getChannelTypeItemClickListener(
        channelList: List<Channel>
    ) = object : ChannelTypeAdapter.OnChannelTypeItemClickListener {
        override fun onItemClicked(channelType: String) {
            when (channelType) {
                "All" -> {
                    baseHelper.setChannelList(channelList)
                }

                else -> {
                    val filteredChannels =
                        viewModel.filterChannels(
                            channelList
                        ) { it.type == channelType }
                    baseHelper.setChannelList(filteredChannels)
                }
            }
            // Runs after both branches, so the menu selection is reset whichever type was chosen.
            baseHelper.menuAdapter.resetSelectedPositions(true, 3)
        }
    }
}
