/*
 * Binds the fragment's layout views to its fields and routes their clicks to its handler methods,
 * after the base fragment binder has done the same for its own fields. bind looks up each view by
 * resource ID in the given source, casts it to the field's type and stores it on the target. For
 * views that have a handler, it adds a debounced click listener that forwards to the matching
 * method on the target. unbind calls the base unbind, then nulls every field that bind assigned,
 * so the two methods must list the same fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets the binder serve any subclass of the fragment, and extending the base
 * binder keeps the inherited fields bound and unbound through the same calls.
 */
public class EmployedInfoAccompanyingFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoAccompanyingFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
	/**
	 * The finder hides how a view is looked up in the source object, so the same body works for
	 * whatever kind of source holds the inflated layout.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Base fields are bound first, so the base binder's lookups run before any in this method.
		super.bind(finder, target, source);

		// The local is reused for each lookup; every lookup overwrites it before its value is
		// read.
		View view;
		// findRequiredView fails at bind time when the ID is absent from the layout, and the
		// description string names the field in the error, rather than leaving a null that fails
		// later.
		view = finder.findRequiredView(source, R.id.employed_acc_scrollview, "field 'mScrollView'");
		// castView converts the view to the field's declared type; a layout element of a different
		// type fails here with the same description.
		target.mScrollView = finder.castView(view, R.id.employed_acc_scrollview, "field 'mScrollView'");
		// The description names both the field and the click handler, because one lookup serves
		// both the assignment and the listener below.
		view = finder.findRequiredView(source, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience' and method 'selectExperience'");
		target.employedAccRlExperience = finder.castView(view, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience'");
		// The listener captures the final target parameter. The debouncing base class drops a
		// click that arrives too soon after another, so one quick double tap runs the handler
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				// The clicked view is passed through; the methods for the picture image and delete
				// buttons take no argument, so those listeners drop it.
				target.selectExperience(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
		target.employedAccEtGoodat = finder.castView(view, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
		view = finder.findRequiredView(source, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu' and method 'eduContent'");
		target.employedAccRlEdu = finder.castView(view, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.eduContent(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
		target.employedAccEtEdu = finder.castView(view, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
		view = finder.findRequiredView(source, R.id.employed_acc_rl_res, "field 'employedAccRlRes' and method 'resContent'");
		target.employedAccRlRes = finder.castView(view, R.id.employed_acc_rl_res, "field 'employedAccRlRes'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.resContent(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
		target.employedAccEtRes = finder.castView(view, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
		view = finder.findRequiredView(source, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
		target.employedAccompanyingCheckedone = finder.castView(view, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
		view = finder.findRequiredView(source, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
		target.employedAccompanyingCheckedtwo = finder.castView(view, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
		view = finder.findRequiredView(source, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
		target.employedAccLlEdu = finder.castView(view, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
		view = finder.findRequiredView(source, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
		target.employedAccLlRes = finder.castView(view, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
		view = finder.findRequiredView(source, R.id.employed_tv_experience, "field 'employedTvExperience'");
		target.employedTvExperience = finder.castView(view, R.id.employed_tv_experience, "field 'employedTvExperience'");
		view = finder.findRequiredView(source, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
		target.confirmBtn = finder.castView(view, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
		// The generic list ID is bound to mHllist; renaming the ID in the layout requires changing
		// both the lookup and the cast here.
		view = finder.findRequiredView(source, R.id.list, "field 'mHllist'");
		target.mHllist = finder.castView(view, R.id.list, "field 'mHllist'");
		view = finder.findRequiredView(source, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
		target.deleteHospitalLl = finder.castView(view, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
		view = finder.findRequiredView(source, R.id.select_hos_ll, "field 'selectHosLl'");
		target.selectHosLl = finder.castView(view, R.id.select_hos_ll, "field 'selectHosLl'");
		view = finder.findRequiredView(source, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
		target.employedHosRl = finder.castView(view, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
		view = finder.findRequiredView(source, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
		target.employedAccCheckedHosIv = finder.castView(view, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
		// This view is both stored in hosaddRl and given the addHospital listener, so replacing
		// either part must keep the same lookup.
		view = finder.findRequiredView(source, R.id.employed_acc_addhospital, "field 'hosaddRl' and method 'addHospital'");
		target.hosaddRl = finder.castView(view, R.id.employed_acc_addhospital, "field 'hosaddRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.addHospital(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.experience_Ll, "field 'experienceLl'");
		target.experienceLl = finder.castView(view, R.id.experience_Ll, "field 'experienceLl'");
		view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
		target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
		view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
		target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
		// choosePic takes no parameter, so the listener below calls it without the clicked view.
		view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
		target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.choosePic();
			}
		});
		// The four image slots and the four frames below are bound in matching order, one to four.
		view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
		target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
		view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
		target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
		view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
		target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
		view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
		target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
		view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
		target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
		view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
		target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
		view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
		target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
		view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
		target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
		// Only a listener is attached here; the fragment keeps no field for this view, and unbind
		// has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.employed_acc_iv_selectpictures, "method 'addPicture'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.addPicture(clickedView);
			}
		});
		// Each of the four delete buttons gets its own listener calling its own no-argument
		// method, so each button is tied to one slot by ID alone.
		view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.deletePicOne();
			}
		});
		view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.deletePicTwo();
			}
		});
		view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.deletePicThree();
			}
		});
		view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.deletePicFour();
			}
		});
	}

	/**
	 * Clears the view references this binder set, after the base binder clears its own, so the
	 * fragment holds no stale views once its layout is gone.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		// This list mirrors every field assignment in bind; a field added there must also be
		// nulled here, or the fragment will keep referring to that view.
		target.mScrollView = null;
		target.employedAccRlExperience = null;
		target.employedAccEtGoodat = null;
		target.employedAccRlEdu = null;
		target.employedAccEtEdu = null;
		target.employedAccRlRes = null;
		target.employedAccEtRes = null;
		target.employedAccompanyingCheckedone = null;
		target.employedAccompanyingCheckedtwo = null;
		target.employedAccLlEdu = null;
		target.employedAccLlRes = null;
		target.employedTvExperience = null;
		target.confirmBtn = null;
		target.mHllist = null;
		target.deleteHospitalLl = null;
		target.selectHosLl = null;
		target.employedHosRl = null;
		target.employedAccCheckedHosIv = null;
		target.hosaddRl = null;
		target.experienceLl = null;
		target.employedAddpicll = null;
		target.employedClickaddpicll = null;
		target.img_default = null;
		target.img_one = null;
		target.img_two = null;
		target.img_three = null;
		target.img_four = null;
		target.fr_one = null;
		target.fr_two = null;
		target.fr_three = null;
		target.fr_four = null;
	}
}
