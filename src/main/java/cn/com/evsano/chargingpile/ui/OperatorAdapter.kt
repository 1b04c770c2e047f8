package cn.com.evsano.chargingpile.ui

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingpile.data.model.Operator

/** The charging operators to pick from; a tap picks one. */
class OperatorAdapter : RecyclerView.Adapter<OperatorAdapter.Holder>() {
    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    private var items: List<OperatorViewModel> = emptyList()
    var selected: Operator? = null
        private set

    fun setOperators(operators: List<Operator>) {
        items = operators.map { OperatorViewModel(it) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckedTextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val operator = items[position].operator
        holder.view.text = operator.name
        holder.view.isChecked = operator === selected
        holder.view.setOnClickListener {
            selected = operator
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size
}
