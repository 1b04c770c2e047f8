package cn.com.evsano.account.area.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.evsano.account.R
import cn.com.evsano.account.area.model.bean.StructAreaBean
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.common.base.activity.CommonBaseActivity

/** Picks a region; answers RESULT_OK with "region", the JSON of a [StructAreaBean]. */
class Region2Activity : CommonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // each entry: province,code,city,code,district,code
        val regions = resources.getStringArray(R.array.account_regions).map { it.split(",") }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, regions.map { "${it[0]} ${it[2]} ${it[4]}" })
        list.setOnItemClickListener { _, _, position, _ ->
            val r = regions[position]
            setResult(Activity.RESULT_OK, Intent().putExtra("region", GsonCore.toJson(StructAreaBean(r[0], r[1], r[2], r[3], r[4], r[5]))))
            finish()
        }
        setContentView(list)
    }
}
