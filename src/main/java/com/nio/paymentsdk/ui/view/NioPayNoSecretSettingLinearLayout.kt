/*
 * Custom LinearLayout showing no-secret payment settings per channel, of which only the Alipay
 * item is wired. Its visibility starts from an XML attribute and is refreshed by setData from
 * sign-mode results. Clicks on that item report the channel key and its current status to an
 * optional listener.
 */
package com.nio.paymentsdk.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.nio.paymentsdk.R
import com.nio.paymentsdk.bean.PaySignModeBean

class NioPayNoSecretSettingLinearLayout@JvmOverloads
    constructor(context:Context, attrs:AttributeSet?= null,
                defStyleAttr:Int = 0):LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener {
    private var channelChange: IOnChannelChange?= null
    private lateinit var mAliPay:NioPayNoSecretSettingItemView
    private var isNeedAli = true
    private var isNeedTelegram = true
    private var isNeedWeChat = true
    init {
        // Inflating first is required so initView can find the item inside this layout.
        LayoutInflater.from(context).inflate(R.layout.fd_pay_view_no_secret_setting, this, true)
        initAttr(context, attrs)
        initView()
    }
    private fun initAttr(context:Context, attrs:AttributeSet?){
        val a: TypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.fd_pay_channel_check_view, 0, 0)
        try {
            // Defaults to visible when the attribute is absent. recycle runs even if reading
            // throws.
            isNeedAli = a.getBoolean(R.styleable.fd_pay_channel_check_view_fd_nio_pay_channel_ali, true)
        } finally {
            a.recycle()
        }
    }

    private fun initView(){
         mAliPay = findViewById(R.id.nio_pay_ali);
        mAliPay.setOnClickListener(this)
        setNeedChannel()

    }

    // GONE also removes the item from layout, not just from view.
    private  fun setNeedChannel(){

        if (isNeedAli){
            mAliPay.visibility =  View.VISIBLE
        }else{
            mAliPay.visibility = View.GONE
        }

    }


     fun isSigned():Boolean{
        // A null status compares unequal, so it counts as not signed.
        return mAliPay.status == "SIGNED"
     }

    override fun onClick(v: View) {
        v.run {
            when(id){
                R.id.nio_pay_ali->{
                    // Nothing is reported when no listener has been set.
                    channelChange?.onChange("alipay", mAliPay.status)
                }
                R.id.nio_pay_wechat->{


                }
                R.id.nio_pay_telegram->{

                }
                else->{

                }


            }


        }
    }


    // Only entries whose signMode is "alipay" have any effect. Each one forces the item visible
    // and copies its signStatus, so with several matches the last one wins. An empty list only
    // re-applies the current visibility.
    fun setData(result:List<PaySignModeBean>){
        result.forEach{
            it.signMode?.run {
                when(this){
                    "alipay" ->{
                        isNeedAli = true
                        mAliPay.openStatus = it.signStatus
                    }
                    else->{

                    }

                }
            }
        }

        setNeedChannel()

    }

    @Suppress("EXPOSED_PARAMETER_TYPE") // the listener type is this package's own (package-private)
    fun setOnChannelChange(change:IOnChannelChange){
        channelChange = change

    }

    // Overwrites the status without changing visibility.
    fun setOpenStatus(status:String){
        mAliPay.openStatus = status
    }


}
