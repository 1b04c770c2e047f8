/*
 * Two states, SHOW and HIDDEN, for a progress-loading indicator event.
 */
package cn.com.evsano.app.community.event

enum class ProgressLoadingEvent {SHOW,HIDDEN}
