package com.nio.vomconfuisdk.domain.interactor.car

import com.nio.vomconfsdk.model.OptionBean
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.bean.ConfBean
import com.nio.vomconfuisdk.domain.bean.Configure
import com.nio.vomuicore.domain.bean.ConfigureMap
import com.nio.vomuicore.domain.interactor.UseCase
import io.reactivex.Observable

/** A car type's configuration (parameter: car type). */
class CarConfSelectUseCase(private val repository: CarRepositoryImp) : UseCase<ConfigureMap>() {
    override fun buildObservable(): Observable<ConfigureMap> = repository.getConfigureMap(args.getOrNull(0))
}

/** A car type's keys (parameter: car type). */
class CarConfKeyUseCase(private val repository: CarRepositoryImp) : UseCase<List<ConfBean>>() {
    override fun buildObservable(): Observable<List<ConfBean>> = repository.getKeys(args.getOrNull(0))
}

/** The options of a key (parameters: car type, key id). */
class CarConfSelectKeyUseCase(private val repository: CarRepositoryImp) : UseCase<List<OptionBean>>() {
    override fun buildObservable(): Observable<List<OptionBean>> =
        repository.getKeyOptions(args.getOrNull(0), args.getOrNull(1))
}

/** Selecting one option (parameters: car type, option type, option id, power code). */
class CarSelectConfigureUseCase(private val repository: CarRepositoryImp) : UseCase<Configure>() {
    override fun buildObservable(): Observable<Configure> =
        repository.selectConfigure(args.getOrNull(0), args.getOrNull(1), args.getOrNull(2), args.getOrNull(3))
}

/** Selecting a whole set of options again (parameters: car type, power code; the set: type -> option id). */
class CarSelectMultiConfigureUseCase(private val repository: CarRepositoryImp) : UseCase<Configure>() {
    private var selection: Map<String, String> = emptyMap()

    fun setSelection(selection: Map<String, String>) {
        this.selection = HashMap(selection)
    }

    override fun buildObservable(): Observable<Configure> =
        repository.selectMultiConfigure(args.getOrNull(0), args.getOrNull(1), selection)
}
