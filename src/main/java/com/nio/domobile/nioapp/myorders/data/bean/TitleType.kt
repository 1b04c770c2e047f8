/*
 * Three title kinds; each constant's ordinal follows declaration order, from 0 to 2.
 */
package com.nio.domobile.nioapp.myorders.data.bean

/**
 * DESC : 标题类型
 *
 */
enum class TitleType{
    BUY_CAR,SERVICE,GOODS
}
