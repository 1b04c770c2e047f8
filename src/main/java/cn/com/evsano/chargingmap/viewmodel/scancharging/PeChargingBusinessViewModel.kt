/*
 * Exposes two LiveData streams for the scan-charging flow: the unfinished-order response, turned
 * by unfinishedOrderFunction for a given action, and a module's version check, turned by
 * checkVersionFunction. Both repositories are built lazily on first use rather than with the
 * ViewModel. Transformations.map runs each mapper on every value the source emits, and only while
 * the result is observed.
 */
package cn.com.evsano.chargingmap.viewmodel.scancharging

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cn.com.evsano.chargingmap.checkversion.VersionDescModel
import cn.com.evsano.chargingmap.service.repository.CommonRepository
import cn.com.evsano.chargingmap.service.repository.ScanChargingRepository
import cn.com.evsano.chargingpile.flux.ChargingPileAction

/**
 * @description 检查版本、订单状态信息
 */
class PeChargingBusinessViewModel: ViewModel() {

    /**
     * The repository is constructed the first time the repository property is read.
     */
    private val repositoryDelegate = lazy { ScanChargingRepository() }
    private val repository: ScanChargingRepository by repositoryDelegate

    private val commonRepositoryDelegate = lazy { commonRepositoryFactory() }
    private val commonRepository: CommonRepository by commonRepositoryDelegate

    /**
     * Each call wraps the repository's unfinishedOrder source in a new mapped LiveData bound to
     * this action, so every caller gets its own result stream.
     */
    fun getUnfinishedOrder(action: ChargingPileAction): LiveData<Any> {
        val pageJumpRsp = repository.unfinishedOrder
        return Transformations.map(pageJumpRsp, unfinishedOrderFunction(action))
    }

    fun checkCurrentVersion(module: String): LiveData<VersionDescModel> = Transformations.map(
        commonRepository.checkCurrentVersion(module),
        checkVersionFunction
    )
}
