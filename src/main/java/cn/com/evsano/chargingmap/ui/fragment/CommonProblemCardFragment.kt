package cn.com.evsano.chargingmap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.ui.MapUiApi
import cn.com.evsano.chargingpile.data.model.KnowledgeResult
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import io.reactivex.disposables.Disposable
import timber.log.Timber

/** A card of common problems about a kind of resource (argument "resource_type"), loaded from the server. */
class CommonProblemCardFragment : Fragment() {

    val knowledge = MutableLiveData<List<KnowledgeResult>>()
    private var disposable: Disposable? = null
    private var problemList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chargingmap_fragment_common_problem_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        problemList = view.findViewById(R.id.common_problem_list)
        knowledge.observe(viewLifecycleOwner, KnowledgeObserver(this))
        disposable = NIONetwork.getInstance().create(MapUiApi::class.java)
            .getKnowledge(arguments?.getString(ARG_RESOURCE_TYPE))
            .compose(Rx2Helper.filterResult())
            .compose(Rx2Helper.ioMain())
            .subscribe({ knowledge.value = it }, { Timber.w(it, "common problems not loaded") })
    }

    /** Shows each problem as its title and its answer. */
    fun showKnowledge(list: List<KnowledgeResult>) {
        val container = problemList ?: return
        container.removeAllViews()
        list.forEach {
            val row = layoutInflater.inflate(R.layout.chargingmap_common_problem_item, container, false)
            row.findViewById<TextView>(R.id.common_problem_title).text = it.title
            row.findViewById<TextView>(R.id.common_problem_content).text = it.content
            container.addView(row)
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val ARG_RESOURCE_TYPE = "resource_type"

        fun newInstance(resourceType: String?): CommonProblemCardFragment = CommonProblemCardFragment().also {
            it.arguments = Bundle().apply { putString(ARG_RESOURCE_TYPE, resourceType) }
        }
    }
}
