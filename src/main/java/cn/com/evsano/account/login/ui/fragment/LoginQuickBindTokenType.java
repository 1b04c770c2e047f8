/*
 * Gson TypeToken fixing its generic type to QuickBindTokenBean, and holding the
 * LoginQuickBindFragment given by its caller.
 */
package cn.com.evsano.account.login.ui.fragment;

import cn.com.evsano.account.login.common.model.bean.QuickBindTokenBean;

import com.google.gson.reflect.TypeToken;

class LoginQuickBindTokenType extends TypeToken<QuickBindTokenBean> {
  final LoginQuickBindFragment fragment;

  LoginQuickBindTokenType(LoginQuickBindFragment fragment) {
    this.fragment = fragment;
  }
}
