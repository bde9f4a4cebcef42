/*
 * Holds a single observable Boolean status for observers of this ViewModel.
 */
package zjol.com.cn.news.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ColumnManageStatusViewModel : ViewModel() {
    val status = MutableLiveData<Boolean>()
}
