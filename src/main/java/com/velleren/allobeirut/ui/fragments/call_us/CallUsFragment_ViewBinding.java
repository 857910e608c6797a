/*
 * Links CallUsFragment's nineteen annotated view fields to the views of the inflated contact
 * layout, and clears them again. ButterKnife.bind in BaseFragment.onCreateView reaches the
 * constructor before initUI. Every field that the fragment tints or fills is therefore already set
 * when initUI and the presenter callbacks use it.
 */
package com.velleren.allobeirut.ui.fragments.call_us;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallUsFragment_ViewBinding implements Unbinder {
  private CallUsFragment target;

  /**
   * Each lookup requires the id to exist in the source view with the named type and throws an
   * exception otherwise, naming the quoted field in the error. A layout that drops one of these
   * ids therefore fails at bind time rather than at first use.
   */
  public CallUsFragment_ViewBinding(CallUsFragment target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.addressImg = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'addressImg'", ImageView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneTxt1 = Utils.findRequiredViewAsType(source, R.id.phone_txt1, "field 'phoneTxt1'", TextView.class);
    target.mailImg = Utils.findRequiredViewAsType(source, R.id.mail_img, "field 'mailImg'", ImageView.class);
    target.mailTxt = Utils.findRequiredViewAsType(source, R.id.mail_txt, "field 'mailTxt'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ImageView.class);
    target.webTxt = Utils.findRequiredViewAsType(source, R.id.web_txt, "field 'webTxt'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.faceTxt = Utils.findRequiredViewAsType(source, R.id.face_txt, "field 'faceTxt'", TextView.class);
    target.insta = Utils.findRequiredViewAsType(source, R.id.insta, "field 'insta'", ImageView.class);
    target.instaTxt = Utils.findRequiredViewAsType(source, R.id.insta_txt, "field 'instaTxt'", TextView.class);
    target.twit = Utils.findRequiredViewAsType(source, R.id.twit, "field 'twit'", ImageView.class);
    target.twiTxt = Utils.findRequiredViewAsType(source, R.id.twi_txt, "field 'twiTxt'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
  }

  /**
   * unbind can run once: the first call clears target and every field so the fragment stops
   * holding views, and a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CallUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.imgLogo = null;
    target.addressImg = null;
    target.addressTxt = null;
    target.phoneImg = null;
    target.phoneTxt = null;
    target.phoneTxt1 = null;
    target.mailImg = null;
    target.mailTxt = null;
    target.web = null;
    target.webTxt = null;
    target.face = null;
    target.faceTxt = null;
    target.insta = null;
    target.instaTxt = null;
    target.twit = null;
    target.twiTxt = null;
    target.rel1 = null;
    target.rel2 = null;
  }
}
