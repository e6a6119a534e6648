/*
 * Builds one bottom-navigation tab from the view_tab layout and switches its icon and title colour
 * between two looks. The constructor inflates the layout into this LinearLayout, reads the label
 * and both drawable ids from the TabView styleable, and starts in the unselected look. The owner
 * then calls setTabSelected on each tab to move the selection.
 */
package com.torlavik.qushuashua.one.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torlavik.kaixinhezi.R

/**
 * 底部导航的一个标签：图标在上、文字在下。Attributes (R.styleable.TabView): tabText, selectedImage,
 * unselectedImage.
 */
class tabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val icon: ImageView
    private val title: TextView
    private val selectedImage: Int
    private val unselectedImage: Int

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_tab, this, true)
        icon = findViewById(R.id.imIcon)
        title = findViewById(R.id.tvTitle)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView)
        title.text = typedArray.getString(R.styleable.TabView_tabText)
        // A missing selectedImage or unselectedImage attribute yields 0, and setImageResource(0)
        // leaves the icon with no image in that state.
        selectedImage = typedArray.getResourceId(R.styleable.TabView_selectedImage, 0)
        unselectedImage = typedArray.getResourceId(R.styleable.TabView_unselectedImage, 0)
        // A recycled TypedArray must not be read again, so every attribute is copied into fields
        // before this call.
        typedArray.recycle()
        icon.setImageResource(unselectedImage)
    }

    /**
     * color is the text color of the selected tab; unselected tabs are grey.
     */
    fun setTabSelected(isSelected: Boolean, color: Int) {
        icon.setImageResource(if (isSelected) selectedImage else unselectedImage)
        title.setTextColor(if (isSelected) color else Color.parseColor("#999999"))
    }
}
