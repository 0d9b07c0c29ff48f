/*
 * Shows the signed-in user's profile details and lets them edit three free-text fields
 * (mDoctorEtGoodat, mDoctorEtEdu, mDoctorEtRes) and submit them. onCreate reads the user type code
 * from the launch intent and starts the detail request. It then picks the visible panels for that
 * code and attaches one shared text watcher. When the response arrives, the read-only rows, the
 * edit fields, up to four certificate photos and the introduction menu item are filled in; the
 * old* values stored then are the baseline the watcher compares against. Commit sends the edited
 * texts and closes the screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * The activity is its own click listener; only the commit button is registered with it, so onClick
 * handles just that view.
 */
public class PersonalDetailActivity extends BaseActivity implements View.OnClickListener{
	
	@Bind(R.id.img_one)
	ImageView img_one;
	@Bind(R.id.img_two)
	ImageView img_two;
	@Bind(R.id.img_three)
	ImageView img_three;
	@Bind(R.id.img_four)
	ImageView img_four;
	
	@Bind(R.id.img_one_fl)
	FrameLayout img_one_fl;
	@Bind(R.id.img_two_fl)
	FrameLayout img_two_fl;
	@Bind(R.id.img_three_fl)
	FrameLayout img_three_fl;
	@Bind(R.id.img_four_fl)
	FrameLayout img_four_fl;
	
	@Bind(R.id.doctor_ll_res)
	LinearLayout mDoctorLlRes;
	@Bind(R.id.btn_commit)
	Button mCommitBtn;
	
	@Bind(R.id.symtomrl)
	RelativeLayout symptom_rl;
	@Bind(R.id.workingunitrl)
	RelativeLayout workingunit_rl;
	
	@Bind(R.id.picture_title_rl)
	RelativeLayout picture_title_rl;
	@Bind(R.id.picture_list_ll)
	LinearLayout picture_list_ll;
	
	@Bind(R.id.employed_result_rl)
	RelativeLayout employed_result_rl;
	
	@Bind(R.id.goodat_title)
	TextView mGoodatTitle;
	@Bind(R.id.eduback_title)
	TextView meducationTitle;
	
	/**
	 * Set in onCreateOptionsMenu and null until then; the response callback's menu toggles are
	 * skipped while it is null.
	 */
	Menu mMenu;
	/**
	 * Introduction value from the response: an empty value hides the menu item, and a non-empty
	 * one is passed as the projectUrl extra when the item is chosen.
	 */
	private String serviceIntroduction="";

	String muserid="";
	String servicesetting="";
	String serviceDistace="";
	String hosptial="";
	String departname="";
	String second_departname="";
	String symptom="";
	String experienced="";
	String workingunit="";
	String practiceTime="";
	
	String mskilledSymptom="";
	String meducationalBackground="";
	String macademicResearch="";
	
	/**
	 * Server values of the three editable fields. isChanged compares the live text against them,
	 * so they are the baseline for enabling commit.
	 */
	String oldskilledSymptom="";
	String oldeducationalBackground="";
	String oldacademicResearch="";
	
	String muserType="";
	
	@Bind(R.id.detail_doctor_ll)
	LinearLayout detailDoctorLl;
	@Bind(R.id.detail_nurseworker_ll)
	LinearLayout detailNurseworkerLl;
	
	@Bind(R.id.doctor_et_goodat)
	EditText mDoctorEtGoodat;
	@Bind(R.id.doctor_et_edu)
	EditText mDoctorEtEdu;
	@Bind(R.id.doctor_et_res)
	EditText mDoctorEtRes;
	
	@Bind(R.id.services_content)
	TextView mServicesContent;
	@Bind(R.id.range_content)
	TextView mRangeContent;
	@Bind(R.id.hospital_content)
	TextView mHospitalContent;
	@Bind(R.id.department_content)
	TextView mDepartmentContent;
	@Bind(R.id.pratictime_content)
	TextView mPracticeTimeContent;
	@Bind(R.id.symptom_content)
	TextView mSymptomContent;
	@Bind(R.id.experience_content)
	TextView mExperienceContent;
	@Bind(R.id.workingunit_content)
	TextView mWorkingunitContent;
	
	@Bind(R.id.img_delete_one)
	ImageView img_delete_one;
	@Bind(R.id.img_delete_two)
	ImageView img_delete_two;
	@Bind(R.id.img_delete_three)
	ImageView img_delete_three;
	@Bind(R.id.img_delete_four)
	ImageView img_delete_four;
	
	@Bind(R.id.img_default)
	ImageView img_default;
	
	/**
	 * Only mboolean_goodat is ever set, by the watcher's afterTextChanged once the good-at text
	 * differs from its baseline; none of the flags is reset.
	 */
	boolean mboolean_goodat=false;
	boolean mboolean_education=false;
	boolean mboolean_research=false;
	
	/**
	 * Bundle key for the user type code; getPersinalDetail writes it and onCreate reads it.
	 */
	public static final String KEY_USERTYPE="key_usertype";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personaldetail);
		muserid=CaiboApp.getInstance().getCurrentAccount().userId;
		// getExtras() is read directly, so the activity must be launched with the bundle built by
		// getPersinalDetail.
		muserType=getIntent().getExtras().getString(PersonalDetailActivity.KEY_USERTYPE);
		
		// The request is asynchronous: its callback fills the views later, after showdetailinfo
		// and initLister below have already run.
		dogetUserInfoDetail(muserid);
		showdetailinfo(muserType);
		
		initLister();
		
		// All three flags are still false here, so the button starts disabled and grey; from then
		// on the text watcher decides its state.
		if(mboolean_education||mboolean_goodat||mboolean_research)
		{
			mCommitBtn.setEnabled(true);
			mCommitBtn.setBackgroundResource(R.color.light_green);
		}else{
			mCommitBtn.setEnabled(false);
			mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
		}
		
	}
	
	/**
	 * Builds the launch intent with userType under KEY_USERTYPE; showdetailinfo later matches that
	 * value against the codes 001 to 004.
	 */
	public static Intent getPersinalDetail(Context context,String userType)
	{
		Intent intent=new Intent(context,PersonalDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString(PersonalDetailActivity.KEY_USERTYPE, userType);
		intent.putExtras(bundle);
		return intent;
	}
	
	public void initLister()
	{
		mCommitBtn.setOnClickListener(this);
		
		// Enable the commit button only when the "good at" text is non-empty and any of the texts is changed
		TextWatcher watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Example: with baselines good-at "a" and edu "b", changing edu to "c" enables the
				// button, but clearing good-at disables it even though edu still differs. This
				// also fires during the response's setText calls; because the baselines are stored
				// first, the button ends disabled once the third field is set.
				if((isChanged(mDoctorEtGoodat, oldskilledSymptom)||isChanged(mDoctorEtEdu, oldeducationalBackground)||isChanged(mDoctorEtRes, oldacademicResearch))&&!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString()))
				{
					mCommitBtn.setEnabled(true);
					mCommitBtn.setBackgroundResource(R.color.light_green);
				}else{
					mCommitBtn.setEnabled(false);
					mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				// Runs for edits in any of the three fields, but only inspects the good-at text.
				if(!mDoctorEtGoodat.getText().toString().equals(oldskilledSymptom))
				{
					mboolean_goodat=true;
				}
			}
		};
		// One watcher instance is shared, so an edit in any field re-evaluates all three.
		mDoctorEtGoodat.addTextChangedListener(watcher);
		mDoctorEtEdu.addTextChangedListener(watcher);
		mDoctorEtRes.addTextChangedListener(watcher);
		
	}
	
	/**
	 * A null baseline counts as empty, so an empty field against a null server value is not a
	 * change.
	 */
	private boolean isChanged(EditText editText, String oldValue)
	{
		return !editText.getText().toString().equals(oldValue == null ? "" : oldValue);
	}
	
	/**
	 * Hides the default image and the four delete icons for every type, then shows panels by code.
	 * An unmatched code leaves the type panels at their layout defaults but still shows the
	 * picture section. userType must be non-null, since equals is called on it.
	 */
	public void showdetailinfo(String userType)
	{
		img_default.setVisibility(View.GONE);
		img_delete_one.setVisibility(View.GONE);
		img_delete_two.setVisibility(View.GONE);
		img_delete_three.setVisibility(View.GONE);
		img_delete_four.setVisibility(View.GONE);
		if(userType.equals("001"))
		{
			detailDoctorLl.setVisibility(View.VISIBLE);
			detailNurseworkerLl.setVisibility(View.GONE);
			
			symptom_rl.setVisibility(View.VISIBLE);
			
		}else if(userType.equals("002"))
		{
			detailDoctorLl.setVisibility(View.VISIBLE);
			detailNurseworkerLl.setVisibility(View.GONE);
			symptom_rl.setVisibility(View.GONE);
			
		}else if(userType.equals("004"))
		{
			detailDoctorLl.setVisibility(View.GONE);
			detailNurseworkerLl.setVisibility(View.VISIBLE);
			workingunit_rl.setVisibility(View.VISIBLE);
		}else if(userType.equals("003"))
		{
			detailDoctorLl.setVisibility(View.GONE);
			detailNurseworkerLl.setVisibility(View.VISIBLE);
			workingunit_rl.setVisibility(View.GONE);
			
			// For 003 the nurse-worker panel keeps its layout, but its two section titles are
			// replaced with the literal texts below.
			mGoodatTitle.setText("擅长医院科室");
			meducationTitle.setText("其它信息");
		}
		
		// Code 003 hides the whole picture section, including the employed-result row. Every other
		// code shows the title and list and leaves the employed-result row as laid out.
		if(userType.equals("003"))
		{
			picture_title_rl.setVisibility(View.GONE);
			picture_list_ll.setVisibility(View.GONE);
			employed_result_rl.setVisibility(View.GONE);
		}else{
			picture_title_rl.setVisibility(View.VISIBLE);
			picture_list_ll.setVisibility(View.VISIBLE);
		}
		
	}
	
	public void dogetUserInfoDetail(String userId)
	{
		 // The progress dialog is closed on both the success path and the error path.
		 showDialog("正在联网，请稍后...");
	     bindObservable(mAppClient.getUserInfoDetail(userId),		
			new Action1<UserInfoDetailData>() {
				@Override
				public void call(UserInfoDetailData responseData) {
					
					closeDialog();
					// Any code other than 0000 shows the server message and leaves every view
					// unfilled.
					if (!responseData.getCode().equals("0000")) {
						
						showToast(responseData.getMessage());
						
						return;
					}
					
					StringBuilder stringBuilder=new StringBuilder();
					
					String [] services;
					services=new String[0];
					// An empty service name leaves services empty, so any sub-service string then
					// differs in length and nothing is appended.
					if(!TextUtils.isEmpty(responseData.getData().getServiceName())){
						services=responseData.getData().getServiceName().split(" ");
						
					}
					if(!TextUtils.isEmpty(responseData.getData().getSub_ServiceName())){
						String [] servicesub=responseData.getData().getSub_ServiceName().split(" ");
						
						// A "-" sub-service falls back to the matching main service name
						if(services.length==servicesub.length)
						{
							
							// Example: services "A B C" and sub "x - y" append x, then B in place
							// of the dash, then y, giving "x,B,y,". If the main entry at that
							// index is also "-", that entry is dropped entirely.
							if(responseData.getData().getSub_ServiceName().contains("-"))
							{
								for(int i=0;i<servicesub.length;i++)
								{
									if(servicesub[i].equals("-"))
									{
										if(!services[i].equals("-"))
										{
											servicesub[i]=services[i];
											stringBuilder.append(servicesub[i]+",");
										}
									}else{
										stringBuilder.append(servicesub[i]+",");
									}
								}
							}else{
								for(int i=0;i<servicesub.length;i++)
								{
									stringBuilder.append(servicesub[i]+",");
								}
							}
							
						}else{
							// When the lengths differ nothing is added, so servicesetting keeps
							// its previous value, which is empty on first load.
							stringBuilder.append("");
						}
						
						// Strips the trailing comma, so "x,B,y," becomes "x,B,y".
						if(stringBuilder.length()>1)
			        	{
			        		servicesetting=stringBuilder.toString().substring(0, stringBuilder.length()-1);
			        	}
					}
					
					// Toggles the first menu item. This has no effect if the menu has not been
					// created yet.
					serviceIntroduction=responseData.getData().getServiceIntroduction();
					if(TextUtils.isEmpty(serviceIntroduction)){
						hiddenMenu();
					} else {
						showMenu();
					}
					// The unit suffix is always appended, so serviceDistace and experienced are
					// never empty and their fallbacks below never apply.
					serviceDistace=responseData.getData().getServiceDistance()+"m";
					hosptial=responseData.getData().getHospitalName();
					departname=responseData.getData().getFirstDepartmentName();
					practiceTime=responseData.getData().getPracticeTime().trim();
					second_departname=responseData.getData().getSecondDepartmentName();
					symptom=responseData.getData().getSymptom();
					experienced=responseData.getData().getExperienced()+"年";
					workingunit=responseData.getData().getCompany();
					// Baselines are stored before the edit fields are filled, so the watcher
					// triggered by those setText calls compares against the new server values.
					oldskilledSymptom=responseData.getData().getSkilledSymptom();
					oldeducationalBackground=responseData.getData().getEducationalBackground();
					oldacademicResearch=responseData.getData().getAcademicResearch();
					
					mServicesContent.setText(!TextUtils.isEmpty(servicesetting)?servicesetting:"");
					mRangeContent.setText(!TextUtils.isEmpty(serviceDistace)?serviceDistace:"");
					mHospitalContent.setText(!TextUtils.isEmpty(hosptial)?hosptial:"");
					
					// Shows "first—second" when both names exist and the first name alone
					// otherwise. With no first name the view keeps its current text, even if a
					// second name exists.
					if(!TextUtils.isEmpty(departname))
					{
						mDepartmentContent.setText(departname);
						if(!TextUtils.isEmpty(second_departname))
						{
							mDepartmentContent.setText(departname+"—"+second_departname);
						}
					}
					
					mPracticeTimeContent.setText(!TextUtils.isEmpty(practiceTime)?practiceTime:"");
					mSymptomContent.setText(!TextUtils.isEmpty(symptom)?symptom:"");
					mExperienceContent.setText(!TextUtils.isEmpty(experienced)?experienced:"");
					mWorkingunitContent.setText(!TextUtils.isEmpty(workingunit)?workingunit:"");
					
					mDoctorEtGoodat.setText(!TextUtils.isEmpty(oldskilledSymptom)?oldskilledSymptom:"");
					mDoctorEtEdu.setText(!TextUtils.isEmpty(oldeducationalBackground)?oldeducationalBackground:"");
					mDoctorEtRes.setText(!TextUtils.isEmpty(oldacademicResearch)?oldacademicResearch:"");
					
					// Each of the four photo slots is handled the same way: a non-empty URL makes
					// its frame visible, loads the image and makes the frame open ShowPicActivity
					// with that URL. An empty URL leaves the frame as laid out, with no listener.
					if(!TextUtils.isEmpty(responseData.getData().getCertificatePhoto1()))
					{
						img_one_fl.setVisibility(View.VISIBLE);
						GlideUtil.setNormalImage(getApplicationContext(), responseData.getData().getCertificatePhoto1(), img_one, -1, -1);
						
						// Copied into a final local so the click listener can capture it.
						final String	picurl1=responseData.getData().getCertificatePhoto1();
						
						img_one_fl.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
								intent.putExtra("url", picurl1);
								startActivity(intent);
								
							}
						});
					}
					if(!TextUtils.isEmpty(responseData.getData().getCertificatePhoto2()))
					{
						img_two_fl.setVisibility(View.VISIBLE);
						GlideUtil.setNormalImage(getApplicationContext(), responseData.getData().getCertificatePhoto2(), img_two, -1, -1);
						
						final String	picurl2=responseData.getData().getCertificatePhoto2();
						
						img_two_fl.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
								intent.putExtra("url", picurl2);
								startActivity(intent);
								
							}
						});
					}
					if(!TextUtils.isEmpty(responseData.getData().getCertificatePhoto3()))
					{
						img_three_fl.setVisibility(View.VISIBLE);
						GlideUtil.setNormalImage(getApplicationContext(), responseData.getData().getCertificatePhoto3(), img_three, -1, -1);
						
						final String	picurl3=responseData.getData().getCertificatePhoto3();
						
						img_three_fl.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
								intent.putExtra("url", picurl3);
								startActivity(intent);
								
							}
						});
					}
					if(!TextUtils.isEmpty(responseData.getData().getCertificatePhoto4()))
					{
						img_four_fl.setVisibility(View.VISIBLE);
						GlideUtil.setNormalImage(getApplicationContext(), responseData.getData().getCertificatePhoto4(), img_four, -1, -1);
						
						final String	picurl4=responseData.getData().getCertificatePhoto4();
						
						img_four_fl.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								Intent intent=new Intent(PersonalDetailActivity.this,ShowPicActivity.class);
								intent.putExtra("url", picurl4);
								startActivity(intent);
								
							}
						});
					}
					
		
				}
			}, new ErrorAction(this) {
				// Lets ErrorAction handle the failure first, then closes the progress dialog
				// opened before the request.
				@Override
				public void call(Throwable throwable) {
					super.call(throwable);
					closeDialog();
				}
			});
	}
	
	/**
	 * Both helpers act on item 0 of the inflated menu and do nothing while mMenu is null.
	 */
	private void hiddenMenu(){
		if (mMenu != null) {
			mMenu.getItem(0).setVisible(false);
			mMenu.getItem(0).setEnabled(false);
		}
	}
	
	private void showMenu(){
		if (mMenu != null) {
			mMenu.getItem(0).setVisible(true);
			mMenu.getItem(0).setEnabled(true);
		}
	}
	
	/**
	 * Sends the three texts plus four empty strings as the remaining update arguments. The
	 * parameter names shadow the same-named fields, so those fields are left unchanged.
	 */
	public void doModifyUserInfo(String userId,String mskilledSymptom,String meducationalBackground,String macademicResearch)
	{
		 showDialog("正在联网，请稍后...");
	     bindObservable(mAppClient.getUpdateUserInfo(userId,mskilledSymptom,meducationalBackground,macademicResearch,"","","",""),		
			new Action1<FeedBackData>() {
				@Override
				public void call(FeedBackData infoData) {
					closeDialog();
					if (!infoData.code.equals("0000")) {
						
						// 0099 gets a fixed failure toast; any other non-0000 code shows the
						// server message, and the screen stays open for another attempt.
						if(infoData.code.equals("0099"))
						{
							showToast("修改失败");
						}else{
							showToast(infoData.message);
						}
						
						return;
					}
					
					// Only a 0000 response finishes the activity.
					showToast("修改成功");
					
					PersonalDetailActivity.this.finish();
				}
			}, new ErrorAction(this) {
				@Override
				public void call(Throwable throwable) {
					super.call(throwable);
					closeDialog();
				}
			});
	}

	@Override
	public void onClick(View v) {
		if(v.equals(mCommitBtn))
		{
			
			// Good-at is required: an empty value shows an alert instead of sending, and the
			// alert's callback only returns true.
			if(!TextUtils.isEmpty(mDoctorEtGoodat.getText().toString()))
			{
				doModifyUserInfo(muserid, mDoctorEtGoodat.getText().toString(), mDoctorEtEdu.getText().toString(), mDoctorEtRes.getText().toString());
				
			}else{
				
				AlarmDialog dialog = new AlarmDialog(
						PersonalDetailActivity.this,
						2,
						new IRespCallBack() {
							@Override
							public boolean callback(int option, Object... params) {
								return true;
							}
						}, "提示", "擅长内容为必填项");
				dialog.show();
			}
			
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
			// The menu reference is kept so the profile response can toggle its first item. If the
			// response arrived before this, the item keeps the visibility from the menu resource.
			getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
			mMenu = menu;
			return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Opens the introduction screen with serviceIntroduction as the projectUrl extra; every
		// item, this one included, then falls through to the base handling.
		if (itemId == R.id.menu_service_introduce) {
			Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
			intent.putExtra("projectUrl", serviceIntroduction);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}
}
