// Stand-in for the in-house UI kit's time picker: the picked time.
package com.nio.fd.uikit.pickerview.model

class PickerResult(val timeMillsSecond: Long)
