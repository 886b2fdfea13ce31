package x5

import androidx.viewbinding.ViewBinding
import com.norterio.fantasyspin.common.BaseDialogFragment

/**
 * Base of the home screen's pop-up dialogs. Each subclass names its binding class as the type
 * argument, so BaseDialogFragment inflates that layout.
 */
open class PopupDialog<VB : ViewBinding> : BaseDialogFragment<VB>()
