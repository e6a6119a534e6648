// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker): a dialog of province, city and county lists read from an asset.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * The asset is a JSON array: [{"name": province, "city": [{"name": city, "area": [{"name": county}]}]}].
 * It is read on the first [show], which also selects the default names (or the first entries).
 * [okView] hands the selected province, city and county to the listener and closes the dialog.
 */
class AddressPicker(activity: Activity) : Dialog(activity) {
    private var assetName = ""
    private var defaultNames = emptyList<String>()
    private var listener: OnAddressPickedListener? = null

    val wheelLayout = LinkageWheelLayout(activity)
    val firstWheelView get() = wheelLayout.firstWheelView
    val secondWheelView get() = wheelLayout.secondWheelView
    val thirdWheelView get() = wheelLayout.thirdWheelView
    val titleView = TextView(activity)
    val okView = TextView(activity)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        titleView.gravity = Gravity.CENTER
        okView.text = "确定"
        okView.setPadding(padding, padding, padding, padding)
        okView.setOnClickListener { pick() }
        val bar = LinearLayout(activity)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.addView(titleView, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        bar.addView(okView)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar)
        root.addView(wheelLayout)
        setContentView(root)
    }

    /**
     * Only the province-city-county [mode] (0) exists here.
     */
    fun setAddressMode(assetName: String, mode: Int) {
        // mode is not stored, so every call fills all three lists, whereas AndroidPicker shows no
        // county list for mode 1 (province and city).
        this.assetName = assetName
    }

    fun setDefaultValue(province: String, city: String, county: String) {
        defaultNames = listOf(province, city, county)
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    override fun show() {
        if (wheelLayout.provinces.isEmpty()) {
            val provinces = readProvinces()
            wheelLayout.provinces = provinces
            val first = provinces.indexOfFirst { it.name == defaultNames.getOrNull(0) }.coerceAtLeast(0)
            val cities = provinces.getOrNull(first)?.cityList.orEmpty()
            val second = cities.indexOfFirst { it.name == defaultNames.getOrNull(1) }.coerceAtLeast(0)
            val counties = cities.getOrNull(second)?.countyList.orEmpty()
            val third = counties.indexOfFirst { it.name == defaultNames.getOrNull(2) }.coerceAtLeast(0)
            wheelLayout.select(first, second, third)
        }
        super.show()
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun pick() {
        dismiss()
        val province = wheelLayout.provinces.getOrNull(firstWheelView.currentPosition) ?: return
        val city = province.cityList.getOrNull(secondWheelView.currentPosition)
        val county = city?.countyList?.getOrNull(thirdWheelView.currentPosition)
        listener?.onAddressPicked(province, city, county)
    }

    private fun readProvinces(): List<ProvinceEntity> {
        val text = context.assets.open(assetName).bufferedReader().use { it.readText() }
        return JSONArray(text).objects { province ->
            ProvinceEntity(province.getString("name"), province.optJSONArray("city").objects { city ->
                CityEntity(city.getString("name"), city.optJSONArray("area").objects { county ->
                    CountyEntity(county.getString("name"))
                })
            })
        }
    }

    private fun <T> JSONArray?.objects(transform: (JSONObject) -> T): List<T> =
        if (this == null) emptyList() else (0 until length()).map { transform(getJSONObject(it)) }
}

/**
 * Three lists side by side; picking a province refills the cities, picking a city the counties.
 */
class LinkageWheelLayout(context: Context) : LinearLayout(context) {
    val firstWheelView = WheelView(context)
    val secondWheelView = WheelView(context)
    val thirdWheelView = WheelView(context)
    internal var provinces = emptyList<ProvinceEntity>()
    private var listener: ((Int, Int, Int) -> Unit)? = null

    init {
        val height = (200 * resources.displayMetrics.density).toInt()
        for (wheel in listOf(firstWheelView, secondWheelView, thirdWheelView)) {
            addView(wheel, LayoutParams(0, height, 1f))
        }
        firstWheelView.setOnItemClickListener { _, _, position, _ -> select(position, 0, 0) }
        secondWheelView.setOnItemClickListener { _, _, position, _ ->
            select(firstWheelView.currentPosition, position, 0)
        }
        thirdWheelView.setOnItemClickListener { _, _, position, _ ->
            select(firstWheelView.currentPosition, secondWheelView.currentPosition, position)
        }
    }

    /**
     * [listener] gets the selected indices after every change.
     */
    fun setOnLinkageSelectedListener(listener: (first: Int, second: Int, third: Int) -> Unit) {
        this.listener = listener
    }

    internal fun select(first: Int, second: Int, third: Int) {
        val cities = provinces.getOrNull(first)?.cityList.orEmpty()
        firstWheelView.setItems(provinces.map { it.name }, first)
        secondWheelView.setItems(cities.map { it.name }, second)
        thirdWheelView.setItems(cities.getOrNull(second)?.countyList.orEmpty().map { it.name }, third)
        listener?.invoke(first, second, third)
    }
}

/**
 * One column of names with a single checked row.
 */
class WheelView(context: Context) : ListView(context) {
    private var items = emptyList<String>()
    var currentPosition = 0
        private set

    init {
        choiceMode = CHOICE_MODE_SINGLE
    }

    internal fun setItems(items: List<String>, position: Int) {
        this.items = items
        currentPosition = position
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, items)
        if (position in items.indices) {
            setItemChecked(position, true)
            setSelection(position)
        }
    }

    fun formatItem(position: Int): String = items.getOrElse(position) { "" }
}
