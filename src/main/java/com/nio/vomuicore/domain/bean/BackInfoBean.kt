package com.nio.vomuicore.domain.bean

/** What the back page shows for a car type. */
class BackInfoBean
