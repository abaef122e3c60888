/*
 * Lets list rows be dragged up or down to reorder them and swiped left or right, and reports these
 * gestures through ActionCompletionContract. A drag between rows of the same view type is passed
 * on as a move. A right swipe completes and is reported as onSwipedRight. A left swipe is reported
 * once from onChildDraw when it passes half the row width. Its release sets swipeBack, so
 * convertToAbsoluteDirection returns 0 and the row springs back. During a swipe only the
 * inputContainer is translated, which uncovers a colored container behind it with a delete or
 * detail icon.
 */
package de.meltato.simplecurrency.app.ui.calculator.view.adapter

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.meltato.simplecurrency.app.AppResources
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.util.extensions.setGone
import kotlin.NoWhenBranchMatchedException

class SwipeAndDragAdapter(
  private val contract: ActionCompletionContract
) : ItemTouchHelper.Callback() {

  /**
   * Set by the touch listener when a leftward swipe is released or cancelled;
   * convertToAbsoluteDirection reads it once and clears it.
   */
  private var swipeBack = false
  /**
   * Makes onSwipedLeft fire at most once per gesture, although onChildDraw runs every frame;
   * clearView resets it.
   */
  private var hasPendingEvent: Boolean = false

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {
    // Vertical flags allow drag reordering, and both horizontal flags allow swiping.
    return makeMovementFlags(
      ItemTouchHelper.UP or ItemTouchHelper.DOWN,
      ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    )
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Rows of different view types are never swapped; returning false tells ItemTouchHelper that
    // no move took place.
    val isSameViewType =
      viewHolder.itemViewType == target.itemViewType
    return when (isSameViewType) {
      true -> {
        contract.onViewMove(
          viewHolder.adapterPosition,
          target.adapterPosition
        )
        true
      }
      false -> false
    }
  }

  /**
   * Called when a view is swiped
   */
  override fun onSwiped(
    viewHolder: RecyclerView.ViewHolder,
    direction: Int
  ) {
    // Only RIGHT is handled here, because a left swipe is reported from onChildDraw and is
    // normally turned back by swipeBack.
    when (direction) {
      ItemTouchHelper.RIGHT ->
        contract.onSwipedRight(viewHolder.adapterPosition)
    }
  }

  override fun onChildDraw(
    canvas: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    // While swiping, only the foreground container is drawn translated, so the background
    // container stays in place under it.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // The listener is replaced on every frame, so it holds the latest dX and its sign decides
      // whether a release sets swipeBack.
      setTouchListener(
        recyclerView,
        dX
      )

      // Example: for a row 400 px wide the threshold is 400 * 0.5 * -1 = -200, so onSwipedLeft
      // fires once dX reaches -200 or less.
      if (!hasPendingEvent && dX <= calculateDxForLeftSwipeAction(
          viewHolder.itemView.width,
          SWIPE_FOR_ACTION_PERCENT
        )
      ) {
        this.hasPendingEvent = true
        contract.onSwipedLeft(viewHolder.adapterPosition)
      }

      // show hidden bottom layout
      with(viewHolder.itemView) {
        // A layout behind the foreground; it is red with a delete icon for a right swipe and
        // accent-colored with a detail icon for a left swipe.
        val dummyContainer =
          findViewById<ConstraintLayout>(AppResources.ViewIds.dummyInputContainer)
        dummyContainer.setGone(false)
        when {
          // swipe right
          dX > 0 -> {
            (dummyContainer.background as GradientDrawable).setColor(
              ContextCompat.getColor(
                recyclerView.context,
                R.color.red
              )
            )
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.deleteIcon).setGone(false)
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.detailIcon).setGone(true)
          }
          // swipe left
          dX < 0 -> {
            (dummyContainer.background as GradientDrawable).setColor(
              ContextCompat.getColor(
                recyclerView.context,
                R.color.colorAccent
              )
            )
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.deleteIcon).setGone(true)
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.detailIcon).setGone(false)
          }
          // hide view
          dX == 0f -> {
            (dummyContainer.background as GradientDrawable).setColor(
              ContextCompat.getColor(
                recyclerView.context,
                R.color.white
              )
            )
            // At dX 0 the background is set back to white and hidden with both icons, so nothing
            // shows once the row is back in place.
            dummyContainer.setGone(true)
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.deleteIcon).setGone(true)
            dummyContainer.findViewById<ImageView>(AppResources.ViewIds.detailIcon).setGone(true)
          }
        }
      }

      val foregroundView = viewHolder.itemView.findViewById<ConstraintLayout>(
        AppResources.ViewIds.inputContainer
      )
      getDefaultUIUtil().onDraw(
        canvas,
        recyclerView,
        foregroundView,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
    } else {
      // Dragging uses the default drawing, which moves the whole item view.
      super.onChildDraw(
        canvas,
        recyclerView,
        viewHolder,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
    }
  }

  override fun clearView(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ) {
    // Cleared so the next left swipe can fire onSwipedLeft again.
    hasPendingEvent = false

    // restore the foreground view to its original state
    // after the swipe event is finished
    val foregroundView = viewHolder.itemView.findViewById<ConstraintLayout>(
      AppResources.ViewIds.inputContainer
    )
    getDefaultUIUtil().clearView(foregroundView)
  }

  override fun convertToAbsoluteDirection(
    flags: Int,
    layoutDirection: Int
  ): Int {
    // Returning 0 once after a released left swipe leaves ItemTouchHelper with no swipe direction,
    // so the row animates back rather than being swiped out; later gestures get the normal flags.
    if (swipeBack) {
      swipeBack = false
      return 0
    }
    return super.convertToAbsoluteDirection(flags, layoutDirection)
  }

  /**
   * Marks a swipe back when a left swipe is released or cancelled
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun setTouchListener(
    view: RecyclerView,
    dX: Float
  ) {
    // Returning false never consumes the event, so ItemTouchHelper still receives every touch.
    view.setOnTouchListener { v, event ->
      swipeBack = if (dX < 0) {
        event.action == MotionEvent.ACTION_CANCEL
            || event.action == MotionEvent.ACTION_UP
      } else {
        false
      }
      false
    }
  }

  /**
   * @param viewWidth Width of the view being swiped
   * @param percentToAction The percentage of the view
   * that has to be moved to complete the action. Value can range from 0 to 100.
   * @returns The swipe translation X distance needed to complete the left swipe action.
   */
  private fun calculateDxForLeftSwipeAction(
    viewWidth: Int,
    percentToAction: Float
  ): Float {
    // The result is negative because a leftward translation has negative dX; 0 percent gives a
    // threshold of 0, and 100 gives the full width.
    return viewWidth * (percentToAction / 100f) * -1
  }

  companion object {
    // trigger width percentage
    private const val SWIPE_FOR_ACTION_PERCENT = 50f
  }

  /**
   * The callback passes adapter positions as they are when each event happens.
   */
  interface ActionCompletionContract {
    fun onViewMove(
      oldPosition: Int,
      newPosition: Int
    )

    fun onSwipedRight(position: Int)

    fun onSwipedLeft(position: Int)
  }
}
