package cn.com.evsano.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

/** The launcher: one entry per screen of the app; a tap (or the extra EXTRA_SCREEN) opens it. */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cn.com.evsano.im.IMManager.onMainActivityCreate() // the IM work that the app's main screen starts
        setContentView(R.layout.activity_launcher)
        val names = SCREENS.keys.toList()
        val list = findViewById<ListView>(R.id.launcher_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ -> open(names[position]) }
        if (savedInstanceState == null) intent.getStringExtra(EXTRA_SCREEN)?.let { open(it) }
    }

    /** Opens the screen of this name with the extras that the launcher was started with; false when it has none. */
    fun open(name: String): Boolean {
        val screen = SCREENS[name] ?: return false
        startActivity(Intent(this, screen).putExtras(intent).apply {
            removeExtra(EXTRA_SCREEN)
            intent.getStringExtra(EXTRA_DATA)?.let { data = Uri.parse(it); action = Intent.ACTION_VIEW }
        })
        return true
    }

    companion object {
        const val EXTRA_SCREEN = "screen"

        /** A link for the screen (its data Uri; the screen is opened as a VIEW of it), for screens opened by a link (-Dextras=data=evsano://...). */
        const val EXTRA_DATA = "data"

        /** The app's screens, by the name the launcher shows. */
        @JvmField
        val SCREENS: Map<String, Class<out Activity>> = linkedMapOf(
            "Map" to cn.com.evsano.chargingmap.view.MapActivity::class.java,
            "ChargerStationInfoList" to cn.com.evsano.chargingmap.view.ChargerStationInfoListActivity::class.java,
            "ParkingFeeAddCar" to cn.com.evsano.chargingmap.view.ParkingFeeAddCarActivityKt::class.java,
            "OrderlyChargingSharePreview" to cn.com.evsano.chargingmap.view.sharePreview.OrderlyChargingSharePreview::class.java,
            "RouteCollection" to cn.com.evsano.chargingmap.ui.RouteCollectionActivity::class.java,
            "FakePowerDetail" to cn.com.evsano.chargingmap.ui.ChargingMapFakePowerDetailActivity::class.java,
            "PoiSearch" to cn.com.evsano.chargingmap.ui.PoiSearchActivity::class.java,
            "SimplePEWeb" to cn.com.evsano.pecommon.activity.SimplePEWebActivity::class.java,
            "ChargingPile" to cn.com.evsano.chargingpile.ui.ChargingPileActivity::class.java,
            "ChargingMapLicense" to cn.com.evsano.chargingmap.chargingpile.ChargingMapLicenseActivityKt::class.java,
            "AutoPayGuid" to cn.com.evsano.chargingmap.chargingpile.AutoPayGuidActivity::class.java,
            "ChargingPileHelp" to cn.com.evsano.chargingpile.ui.ChargingPileHelpActivity::class.java,
            // charging pile
            "ReportVirtualCharger" to cn.com.evsano.chargingpile.ui.ReportVirtualChargerActivity::class.java,
            "ResourceCollection" to cn.com.evsano.chargingpile.ui.ResourceCollectionActivity::class.java,
            "SGCV2G" to cn.com.evsano.chargingpile.ui.charging.SGCV2GActivity::class.java,
            "ChargingPileShareH5" to cn.com.evsano.chargingpile.ui.shareh5.ChargingPileShareH5Activity::class.java,
            // community, login, red packet
            "Login" to cn.com.evsano.account.login.ui.activity.LoginMainActivity::class.java,
            "RedPacketOpenResult" to cn.com.evsano.redpacket.app.ui.activity.RedPacketOpenResultActivity::class.java,
            "RedPacketCreate" to cn.com.evsano.redpacket.app.ui.activity.RedPacketCreateActivity::class.java,
            "CreateCommunityGroup" to cn.com.evsano.user.app.communitygroup.CreateCommunityGroupFirstActivity::class.java,
            "GroupDetails" to cn.com.evsano.user.app.group.GroupDetailsActivity::class.java,
            "CommunityMembers" to cn.com.evsano.app.community.CommunityMembersActivity::class.java,
            // IM
            "ImSearch" to cn.com.evsano.im.search.SearchMainActivity::class.java,
            "ImConversations" to cn.com.evsano.im.recent.ConversationListActivity::class.java,
            "StickerEditer" to cn.com.evsano.im.session.emoji.StickerEditerActivity::class.java,
            // team travel, MQTT push, short video
            "TeamTravel" to cn.com.evsano.im.teamtravel.feature.teamupStatus.TeamTravelActivity::class.java,
            "TeamupPassword" to cn.com.evsano.im.teamtravel.feature.teamupJoin.TeamupPasswordActivity::class.java,
            "VideoRecord" to cn.com.evsano.liteav.videorecord.VideoRecordActivity::class.java,
            "VideoEditer" to cn.com.evsano.liteav.videoeditor.VideoEditerActivity::class.java,
            // vehicle orders
            "MyCar" to com.nio.vomorderuisdk.feature.cartab.MyCarActivity::class.java,
            "CashPayDetail" to com.nio.vomorderuisdk.feature.order.paydetail.CashPayDetailActivity::class.java,
            "PayFail" to com.nio.vomorderuisdk.feature.pay.PayFailActivity::class.java,
            "Contracts" to com.nio.vomorderuisdk.feature.contract.ContractActivity::class.java,
            "PeContract" to com.nio.vomorderuisdk.feature.contract.pe.PeContractActivity::class.java,
            "CarMore" to com.nio.vomorderuisdk.feature.order.details.cardetail.CarMoreActivity::class.java,
            "NioCenterList" to com.nio.vomorderuisdk.feature.niocenter.NioCenterListActivity::class.java,
            "VehicleImagePreview" to com.nio.vomorderuisdk.feature.inspection.VehicleImagePreviewActivity::class.java,
            "PowerList" to com.nio.vomorderuisdk.feature.power.PowerListActivity::class.java,
            "CarOwnerTasks" to com.nio.vomorderuisdk.feature.task.CarOwnerTaskListActivity::class.java,
            "CityServiceQuery" to com.nio.vomorderuisdk.feature.order.details.CityServiceQueryActivity::class.java,
            "PeDetail" to com.nio.vomorderuisdk.feature.order.details.pe.PEDetailActivity::class.java,
            "IntentOrderConfirm" to com.nio.vomorderuisdk.feature.order.intention.IntentOrderConfirmActivity::class.java,
            "PayDialog" to com.nio.vomorderuisdk.feature.pay.PayDialogActivity::class.java,
            // vehicle configuration, battery bills
            "BatteryRent" to com.nio.vom.feature.bill.battery.BatteryRentActivity::class.java,
            "TTOpenAuto" to com.nio.vom.feature.bill.battery.TTOpenAutoActivity::class.java,
            "UpdateTransferInfo" to com.nio.vom.feature.bill.battery.UpdateTransferInfoActivity::class.java,
            "AdvancedRepay" to com.nio.vom.feature.bill.battery.advanced.AdvancedRepayActivity::class.java,
            "AutoWithhold" to com.nio.vom.feature.bill.battery.withhold.AutoWithholdActivity::class.java,
            "ChargingPileEquity" to com.nio.vom.feature.equity.pe.ChargingPileEquityActivity::class.java,
            "Configurator" to com.nio.vomconfuisdk.feature.conf.AConf::class.java,
            "SelectVersion" to com.nio.vomconfuisdk.feature.car.SelectVersionActivity::class.java,
            "IntroPage" to com.nio.integrated.feature.intro.IntroPageActivity::class.java,
            "CreateOrder" to com.nio.integrated.feature.order.CreateOrderActivity::class.java,
            // favourite cars, battery rental, certificates
            "FavoriteCar" to com.nio.app.favoritecar.activity.FavoriteCarActivity::class.java,
            "BatteryRentalHome" to com.nio.app.br.home.BrHomeActivity::class.java,
            "BatteryRentalOrder" to com.nio.app.br.order.detail.BrOdActivity::class.java,
            "MyCertificates" to com.nio.app.certificate.ui.feature.list.MyCertificatesActivity::class.java,
            "CertificatesAdd" to com.nio.app.certificate.ui.feature.add.CertificatesAddActivity::class.java,
            "CertificateAuthorityHistory" to com.nio.app.certificate.ui.feature.authorize.list.AuthorityHistoryListActivity::class.java,
            "CertificateAuthorization" to com.nio.app.certificate.ui.feature.authorize.apply.AuthorizationApplicationActivity::class.java,
            // feedback SDK
            "Feedback" to com.nio.debug.sdk.ui.activity.FeedbackListActivityV2::class.java,
            "FeedbackVideo" to com.nio.debug.sdk.ui.activity.FeedbackVideoActivity::class.java,
            "HotFeedback" to com.nio.debug.sdk.ui.activity.HotFeedbackActivity::class.java,
            "FeedbackComments" to com.nio.debug.sdk.ui.activity.FeedbackCommentsActivity::class.java,
            // service orders
            "Maintenance" to com.nio.so.maintenance.feature.main.MaintenanceActivity::class.java,
            "SettingScooter" to com.nio.so.maintenance.feature.service.SettingScooterActivity::class.java,
            "CarAccessory" to com.nio.so.maintenance.feature.accessory.CarAccessoryActivity::class.java,
            "AccessoryInstall" to com.nio.so.maintenance.feature.accessory.AccessoryInstallActivity::class.java,
            "CarInspect" to com.nio.so.carinspection.feature.main.CarInspectActivity::class.java,
            "EDriverFee" to com.nio.so.edriver.feature.detail.FeeDetailActivityV2::class.java,
            "AccidentReport" to com.nio.so.report.feature.main.ReportMainActivity::class.java,
            "DestinationTravel" to com.nio.so.destination.feature.main.DestinationHomeActivity::class.java,
            "BuyCarOrders" to com.nio.domobile.nioapp.myorders.feature.main.buycar.BuyCarOrdersActivity::class.java,
            // one-key power
            "OkPowerDeepLink" to cn.com.evsano.okpower.deeplinkhandler.OkPowerDeepLinkTransferActivity::class.java,
            // power home, payments
            "PowerHomeBlueTooth" to com.nio.pe.oss.mypowerhome.library.view.BlueToothConditionCheckActivity::class.java,
            "SpotMaintainOrder" to com.nio.pe.oss.mypowerhome.library.view.SpotMaintainOrderDetailActivity::class.java,
            "SequenceCharging" to com.nio.pe.oss.mypowerhome.library.view.SequenceChargingActivity::class.java,
            "Cashier" to com.nio.paymentv2.ui.activity.NioPayContainerActivity::class.java,
            "PayUsageDescription" to com.nio.paymentv2.ui.activity.NioPayUsageDescriptionActivity::class.java,
            "NoSecretPaySetting" to com.nio.paymentv2.ui.activity.NioPayNoSecretSettingActivity::class.java,
            "AutoPayManager" to com.nio.paymentv2.ui.activity.NioPayAutoPayManagerActivity::class.java,
            // moments, community, unlock
            "DiscList" to com.nio.moments.discover.DiscListActivity::class.java,
            "EstIntroduce" to com.nio.moments.establish.EstIntroduceActivity::class.java,
            "TopicSearch" to com.nio.community.ui.activity.TopicSearchActivity::class.java,
            "CommunityAt" to com.nio.community.ui.activity.CommunityAtActivity::class.java,
            "CommunityLocation" to com.nio.community.ui.activity.LocationActivity::class.java,
            "InviteDriveEvaluation" to com.nio.community.ui.activity.InviteDriveEvaluationActivity::class.java,
            "CommunityChannels" to com.nio.community.ui.activity.ChannelListActivity::class.java,
            "CommunityTopicDetail" to com.nio.community.ui.activity.CommunityTopicDetailActivity::class.java,
            "CommunityCreate" to com.nio.community.ui.activity.CommunityCreateActivity::class.java,
            "NoteCreate" to com.nio.community.ui.activity.NoteCreateActivity::class.java,
            "VirtualKeyList" to com.nio.lib.unlock.activity.VirtualKeyListActivity::class.java,
            "UnlockPin" to com.nio.lib.unlock.view.UnlockPinActivity::class.java,
            // PIN guard, mall, voucher, signature
            "Pin" to cn.com.evsano.pinguarder.security.ui.activity.PinTransActivity::class.java,
            "MallGoodsComment" to cn.com.valrenia.mall.ui.activity.details.RNMallGoodsCommentDetailActivity::class.java,
            "MallSearch" to cn.com.valrenia.mall.ui.activity.search.MallSearchActivity::class.java,
            "ReceiveVoucher" to com.nio.voucher.collection.ReceiveVoucherActivity::class.java,
            "VoucherCollection" to com.nio.voucher.collection.VoucherCollectionActivity::class.java,
            "VoucherList2Share" to com.nio.voucher.collection.VoucherList2ShareActivity::class.java,
            "Signature" to com.nio.sign2.feature.welcome.SignatureActivity::class.java,
            // car platform
            "VehicleStatus" to com.calrario.control.ui.status.VehicleStatusActivity::class.java,
            "VehicleNFCKeys" to com.calrario.setup.VehicleNFCKeysActivity::class.java,
            "RemoteFOTA" to com.calrario.setup.RemoteFOTAActivity::class.java,
            "CloudPhotoPreview" to com.calrario.gallery.CloudPhotoPreviewActivity::class.java,
            // H5 bridge, comments, search, friends, invoice, media
            "Friends" to com.nio.friends.FriendsActivity::class.java,
            "CommunitySearch" to com.nio.search.ui.SearchResultActivity::class.java,
            "CommunityActivityCreate" to com.nio.auto.community.ui.activity.AutoCommCreateActivity::class.java,
            "RecordVideo" to com.nio.media.sdk.ui.activity.RecordVideoActivity::class.java,
            "InvoiceDetail" to com.nio.invoicelibrary.ui.activity.InvoiceDetailActivity::class.java,
            "H5Bridge" to cn.com.evsano.web.H5Activity::class.java,
            "IdCardScan" to com.pelrofen.idcardscan.sdk.ISCardScanActivity::class.java,
            "CommentDetail" to com.nio.comment.ui.activity.CommentDetailActivity::class.java,
            "GalleryPreview" to nio.com.gallery.internal.ui.CommonPreviewActivity::class.java,
            // vehicle order pages
            "RefundDetail" to com.nio.vomorderuisdk.feature.refund.RefundDetailActivity::class.java,
            "PreOrderEquity" to com.nio.vomorderuisdk.feature.order.details.PreOrderEquityActivity::class.java,
            // launcher hosts, fragments
            "ChatDetails" to cn.com.evsano.im.session.activity.ChatDetailsActivity::class.java,
            "ConfInteriors" to BConfHost::class.java,
            "ConfKeyOptions" to KeyOptionsHost::class.java,
            "CommentList" to CommentListHost::class.java,
            "CarCity" to CarCityHost::class.java,
            // launcher hosts, views
            "FindCommunityGroup" to FindCommunityGroupHost::class.java,
            "EquityCards" to EquityCardsHost::class.java,
            "PowerDescTip" to PowerDescTipHost::class.java,
            // launcher hosts, services
            "OwnerAuth" to OwnerAuthHost::class.java,
            // launcher hosts, lists
            "LoginQuickBind" to LoginQuickBindHost::class.java,
            "GoodsOrders" to GoodsOrdersHost::class.java,
            // launcher hosts, dialogs
            "TabCall" to TabCallHost::class.java,
            "Loans" to LoansHost::class.java,
            "ChooseCarInfo" to ChooseCarInfoHost::class.java,
            "ParkingPhotos" to ParkingPhotosHost::class.java,
            // launcher hosts, feedback views
            "FeedbackPieces" to FeedbackPiecesHost::class.java,
        )
    }
}
