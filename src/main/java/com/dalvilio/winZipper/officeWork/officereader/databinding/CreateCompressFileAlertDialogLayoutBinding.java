/*
 * Holds typed references to the views of the compress-file dialog layout, so callers reach its
 * name, password, format and button widgets without id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind alone wraps a tree that was inflated elsewhere: it resolves
 * each required child by id and then builds the instance. Every field is set once in the
 * constructor and is non-null, because bind throws before construction if any required view is
 * absent. getRoot and cardView return the same card object.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvilio.winZipper.officeWork.officereader.R;

/**
 * Instances come only from bind, since the constructor is private, so a caller holding one knows
 * every listed view was found.
 */
public final class CreateCompressFileAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button compressNowBtn;

  @NonNull
  public final EditText fileNameEt;

  @NonNull
  public final EditText filePasswordEt;

  @NonNull
  public final TextInputLayout layoutFileName;

  @NonNull
  public final TextInputLayout layoutFilePassword;

  @NonNull
  public final CheckBox passwordProtectedCB;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioRar;

  @NonNull
  public final RadioButton radioZip;

  @NonNull
  public final TextView title;

  /**
   * Only stores views that bind has already resolved; no lookups or checks happen here.
   */
  private CreateCompressFileAlertDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull Button cancelBtn, @NonNull CardView cardView, @NonNull Button compressNowBtn,
      @NonNull EditText fileNameEt, @NonNull EditText filePasswordEt,
      @NonNull TextInputLayout layoutFileName, @NonNull TextInputLayout layoutFilePassword,
      @NonNull CheckBox passwordProtectedCB, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioRar, @NonNull RadioButton radioZip, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cardView = cardView;
    this.compressNowBtn = compressNowBtn;
    this.fileNameEt = fileNameEt;
    this.filePasswordEt = filePasswordEt;
    this.layoutFileName = layoutFileName;
    this.layoutFilePassword = layoutFilePassword;
    this.passwordProtectedCB = passwordProtectedCB;
    this.radioGroup = radioGroup;
    this.radioRar = radioRar;
    this.radioZip = radioZip;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCompressFileAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not computed against any container,
    // which suits a dialog that sets its own content view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off so the parent only supplies layout params, then adds the
   * root itself when asked; parent must be non-null when attachToParent is true, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static CreateCompressFileAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_compress_file_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order: cancel button, compress button, name and password
   * fields and their layouts, checkbox, radio group and its two buttons, then title. The first one
   * not found ends the search, so only that id is reported even if later ones are missing too.
   */
  @NonNull
  public static CreateCompressFileAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the most recent id looked up, so after any break it names the view that was
    // missing.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast rather than searched for among the children.
      CardView cardView = (CardView) rootView;

      id = R.id.compressNowBtn;
      Button compressNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (compressNowBtn == null) {
        break missingId;
      }

      id = R.id.fileNameEt;
      EditText fileNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEt == null) {
        break missingId;
      }

      id = R.id.filePasswordEt;
      EditText filePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (filePasswordEt == null) {
        break missingId;
      }

      id = R.id.layoutFileName;
      TextInputLayout layoutFileName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileName == null) {
        break missingId;
      }

      id = R.id.layoutFilePassword;
      TextInputLayout layoutFilePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilePassword == null) {
        break missingId;
      }

      id = R.id.passwordProtectedCB;
      CheckBox passwordProtectedCB = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectedCB == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioRar;
      RadioButton radioRar = ViewBindings.findChildViewById(rootView, id);
      if (radioRar == null) {
        break missingId;
      }

      id = R.id.radioZip;
      RadioButton radioZip = ViewBindings.findChildViewById(rootView, id);
      if (radioZip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new CreateCompressFileAlertDialogLayoutBinding((CardView) rootView, cancelBtn, cardView,
          compressNowBtn, fileNameEt, filePasswordEt, layoutFileName, layoutFilePassword,
          passwordProtectedCB, radioGroup, radioRar, radioZip, title);
    }
    // Turns the numeric id into its full resource name; for example, a missing password field
    // yields the message Missing required view with ID: <package>:id/filePasswordEt, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
