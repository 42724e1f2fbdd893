/*
 * Shows a list of bike errors as RecyclerView rows, each with a timestamp, the error description
 * and an explanation looked up as a string resource named by that description. How the text is
 * laid out depends on the first brand reported by AppBranding: for KTM the description and
 * explanation are joined in one text with the description colored red, otherwise they go into two
 * separate binding fields. The items property is plain, and no notify call is made here when it
 * changes.
 */
package com.veldanix.bikeapp.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.model.impl.AppBikeError
import com.veldanix.bikeapp.model.impl.ArticleBrand
import com.veldanix.bikeapp.platform.impl.AppBranding
import com.veldanix.databinding.BikeErrorListItemBinding

class BikeErrorsListAdapterLive : RecyclerView.Adapter<BikeErrorsListAdapterLive.ViewHolder>() {
    var items: List<AppBikeError> = emptyList()
    /**
     * Assigned from the parent in onCreateViewHolder, so it is set before any bind runs, since
     * every bound holder was created there first.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BikeErrorListItemBinding.inflate(inflater, parent, false)
        context = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: BikeErrorListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppBikeError) {
            binding.timestamp = item.formattedTimestamp

            // AppBikeError.description is the name of the string resource holding the explanation
            val resourceId: Int =
                context.resources.getIdentifier(item.description, "string", context.packageName)
            // getIdentifier returns 0 when no string resource has that name, and getString(0) would
            // throw, so the explanation is left empty then.
            val explanationString = if (resourceId != 0) context.getString(resourceId) else ""
            // set description and explanation with spannable / spanned string
            val spannable = SpannableStringBuilder()
            if (AppBranding().brands.first().toString() == ArticleBrand.KTM.name) {
                val spannableString = SpannableString("${item.description} = $explanationString")
                // Only the description part is colored: for a description "E12" the text is "E12 =
                // <explanation>" and the span covers characters 0 to 3, leaving the explanation
                // uncolored.
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.errorRed)),
                    0,
                    item.description.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.append(spannableString)
                binding.errorDescriptionTextView.setText(spannable, TextView.BufferType.SPANNABLE)
                binding.description = spannableString.toString()
                // The explanation already sits inline in the description text, so its separate
                // view is hidden.
                binding.HQVErrorExplanation.visibility = View.GONE
            } else {
                binding.description = item.description
                binding.explanationHQV = explanationString
            }
            binding.executePendingBindings()

        }
    }
}
