/*
 * Collects a name, phone number, region and full address and submits them through the view model's
 * addAnAddress. initView reads the intent extras, then wires the click handlers, attaches one
 * shared TextWatcher to all four fields and builds the region picker. When the isModification
 * extra is false, the fields are prefilled from the extras and the passed id goes with the save.
 * Every text change copies the four fields into the entered* properties and toggles the save
 * button's background and clickability, while the picker callback fills the region text and the
 * three region properties. A successful save returns RESULT_OK and closes the page, and a login
 * signal opens LoginWechatActivity instead.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.AddressBean
import com.torlavik.kaixinhezi.databinding.ActivityEditAddressBinding
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.EditAddressViewModel
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.calvodor.live_library.ext.setOnFastClickListener

class EditAddressActivity : BaseMvvmActivity<ActivityEditAddressBinding, EditAddressViewModel>(),
    OnAddressPickedListener {
    /**
     * Holds the isModification extra: false means the fields are prefilled and the save call
     * carries id, true means an empty id is sent.
     */
    private var isNewAddress = false
    private var picker: AddressPicker? = null
    private var enteredName = ""
    private var enteredPhone = ""
    private var regionText = ""
    private var enteredAddress = ""
    /**
     * Region parts sent on save; they are set only by the prefill or by a complete picker
     * selection, never parsed back from tvRegion's text.
     */
    private var regionProvince = ""
    private var regionCity = ""
    private var regionCounty = ""
    /**
     * Values from the launching intent; each is null when its extra is absent.
     */
    private var id: String? = ""
    private var province: String? = ""
    private var city: String? = ""
    private var area: String? = ""
    private var address: String? = ""
    private var name: String? = ""
    private var phone: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        isNewAddress = intent.getBooleanExtra("isModification", false)
        id = intent.getStringExtra("id")
        province = intent.getStringExtra("province")
        city = intent.getStringExtra("city")
        area = intent.getStringExtra("area")
        address = intent.getStringExtra("address")
        name = intent.getStringExtra("name")
        phone = intent.getStringExtra("phone")

        onClick()
        addTextWatchers()
        setPicker()
    }

    private fun onClick() {

        mBinding.ivBack.setOnFastClickListener {
            finish()
        }
        mBinding.tvSaveTheAddress.setOnClickListener {
            // The phone is read straight from the field here, while the save call sends
            // enteredPhone; both hold the same text because every edit refreshes enteredPhone
            // through the watcher.
            val strPhone: String =
                mBinding.etMobilePhoneNumber.text.toString()
            //验证手机号是否有效
            if (!strPhone.matches(Regex("^1\\d{10}$"))) {
                // The pattern needs exactly 11 digits with a leading 1: 13812345678 passes, while
                // 1381234567 (10 digits) or 23812345678 fails, and then only this toast is shown.
                ToastUtils.showToast("请输入有效的手机号码")
            } else {
                // This flag is set by updateSaveButtonState and is true only when all four fields
                // were non-empty at the last text change.
                if (mBinding.tvSaveTheAddress.isClickable) {
                    if (!isNewAddress) {
                        // The string template turns a null id into the text "null".
                        viewModel.addAnAddress(
                            enteredAddress,
                            regionProvince,
                            regionCity,
                            regionCounty,
                            enteredName,
                            enteredPhone, "$id"
                        )
                    } else {
                        // An empty id is sent on this branch.
                        viewModel.addAnAddress(
                            enteredAddress,
                            regionProvince,
                            regionCity,
                            regionCounty,
                            enteredName,
                            enteredPhone, ""
                        )
                    }
                }
            }
        }
        mBinding.tvRegion.setOnClickListener {
            showAddressPicker()
        }
    }

    override fun observeViewModel() {
        // Any emitted AddressBean counts as success; its contents are not read.
        viewModel.addAnAddressInfoLiveData.observe(
            this, Observer<AddressBean>
            {
                ToastUtils.showToast("保存成功")
                setResult(RESULT_OK)
                finish()
            })
        // A login request from the view model replaces this page with the login screen rather than
        // stacking on top of it.
        viewModel.jumpLoginLiveData.observe(
            this, Observer<AddressBean>
            {
                val intent = Intent(this, LoginWechatActivity::class.java)
                startActivity(intent)
                finish()
            })
    }

    private fun addTextWatchers() {
        mBinding.etName.addTextChangedListener(textWatcher)
        mBinding.etMobilePhoneNumber.addTextChangedListener(textWatcher)
        mBinding.tvRegion.addTextChangedListener(textWatcher)
        mBinding.etFullAddress.addTextChangedListener(textWatcher)
        // The watchers are attached above before these setText calls, so prefilling already runs
        // updateSaveButtonState and fills the entered* values and the button state.
        if (!isNewAddress) {
            mBinding.etName.setText(name)
            mBinding.etMobilePhoneNumber.setText(phone)
            mBinding.tvRegion.setText(province + city + area)
            // The picker callback does not run on prefill, so the region parts are copied here;
            // toString and the concatenation above turn a missing extra into "null".
            regionProvince = province.toString()
            regionCity = city.toString()
            regionCounty = area.toString()
            mBinding.etFullAddress.setText(address)
            mBinding.tvRegion.setTextColor(Color.parseColor("#212121"))
        }
    }

    /**
     * One instance is shared by all four fields, so any edit recomputes the whole save state, not
     * just the edited field.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            updateSaveButtonState()
        }
    }

    /**
     * Example: with the name, phone and address typed but the region still empty, the button gets
     * shape_ty_dl_btn and isClickable false; picking a region then switches it to shape_dh and
     * true.
     */
    private fun updateSaveButtonState() {
        enteredName = mBinding.etName.text.toString()
        enteredPhone = mBinding.etMobilePhoneNumber.text.toString()
        regionText = mBinding.tvRegion.text.toString()
        enteredAddress = mBinding.etFullAddress.text.toString()
        if (enteredName.isNotEmpty() && enteredPhone.isNotEmpty() && regionText.isNotEmpty() && enteredAddress.isNotEmpty()) {
            mBinding.tvSaveTheAddress.setBackgroundResource(R.drawable.shape_dh)
            mBinding.tvSaveTheAddress.isClickable = true
        } else {
            mBinding.tvSaveTheAddress.setBackgroundResource(R.drawable.shape_ty_dl_btn)
            mBinding.tvSaveTheAddress.isClickable = false
        }
    }

    private fun setPicker() {
        picker = AddressPicker(this)
        // Configures the picker with the named data file; this must run before showAddressPicker,
        // which dereferences picker with !!.
        picker!!.setAddressMode("china_address.json", 0)
        picker!!.setDefaultValue("广东省", "深圳市", "南山区")
        picker!!.setOnAddressPickedListener(this)
        // While the wheels scroll, the title shows the three current items joined with no
        // separator, for example 广东省深圳市南山区 for the default selection.
        picker!!.wheelLayout.setOnLinkageSelectedListener { firstIndex, secondIndex, thirdIndex ->
            picker!!.titleView.text = String.format(
                "%s%s%s", picker!!.firstWheelView.formatItem(firstIndex),
                picker!!.secondWheelView.formatItem(secondIndex),
                picker!!.thirdWheelView.formatItem(thirdIndex)
            )
        }
    }

    /**
     * Shows the region picker.
     */
    private fun showAddressPicker() {
        // Relies on setPicker having run in initView.
        picker!!.show()
    }

    override fun onAddressPicked(
        province: ProvinceEntity,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // A selection without a city or county only writes the province name into tvRegion and
        // leaves the three region properties at their earlier values; setText still fires the
        // watcher, so the save button is re-evaluated.
        if (city != null && county != null) {
            mBinding.tvRegion.setText(province.name + city.name + county.name)
            mBinding.tvRegion.setTextColor(Color.parseColor("#212121"))

            regionProvince = province.name.toString()
            regionCity = city.name.toString()
            regionCounty = county.name.toString()
        } else {
            mBinding.tvRegion.text = province.name
        }
    }

    override fun getViewModelClass(): Class<EditAddressViewModel> {
        return EditAddressViewModel::class.java
    }

}
