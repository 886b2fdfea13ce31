/*
 * Groups stateless Android helpers used across the app: shared date and number formats, unit
 * conversion, resource lookup by name, keyboard and dialog handling, device queries, and a
 * contacts reader. Most methods act only on the Context, View or Intent passed in; the only shared
 * state is the static format objects. getNameEmailDetails is the one deferred call: it builds an
 * RxJava Observable whose two contact queries run only on subscription and emit a single merged
 * list.
 */
package com.norterio.fantasyspin.common.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.ContactUser;
import com.norterio.fantasyspin.model.ContactUserHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Utility {
    /**
     * The first two formats use the device's default locale; the date and time formats after them
     * are pinned to US, so month names and AM/PM markers stay in English.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_WITHOUT_YEAR = new SimpleDateFormat("MM/dd");
    public static final SimpleDateFormat PREMIER_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public static final SimpleDateFormat PLAYER_STATS_LAST_GAME_FORMAT = new SimpleDateFormat("MMM dd", Locale.US);
    public static final SimpleDateFormat MY_TOURNAMENT_FORMAT = new SimpleDateFormat("MMM dd", Locale.US);
    public static final SimpleDateFormat MY_TOURNAMENT_WITH_TIME_FORMAT = new SimpleDateFormat("MMM dd - h:mm a", Locale.US);
    public static final SimpleDateFormat DEFAULT_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.US);
    public static final SimpleDateFormat DEFAULT_TIME_FORMAT_WITH_SPACE = new SimpleDateFormat("h:mma", Locale.US);
    /**
     * "0.#" drops a zero fraction (12.0 becomes "12", 12.34 becomes "12.3"), while "0.0" always
     * keeps one decimal (12 becomes "12.0").
     */
    public static final DecimalFormat doubleScoreFormatWithoutZeroDot = new DecimalFormat("0.#");
    public static final DecimalFormat doubleScoreFormat = new DecimalFormat("0.0");
    public static final SimpleDateFormat TIME_FORMAT_ONLY_MONTH = new SimpleDateFormat("MMM", Locale.US);
    public static final SimpleDateFormat TIME_FORMAT_ONLY_DATE = new SimpleDateFormat("dd", Locale.US);

    /**
     * Inserts a colon after every two characters and upper-cases the result. For "a1b2c3d4e5f6"
     * the regex yields "a1:b2:c3:d4:e5:f6:", and the cut at 17 drops the trailing colon, giving
     * "A1:B2:C3:D4:E5:F6". Inputs of 12 or more characters are cut to their first 17 characters.
     */
    public static String formatToMacAddress(String address) {
        return address.replaceAll("(.{2})", "$1:").substring(0, address.length() < 12 ? address.length() - 1 : 17).toUpperCase();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public static void startToCallPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Turns the battery broadcast extras into a percentage: level 45 with scale 100 returns 45.0.
     * When either extra is absent (read as -1), it falls back to 50.0.
     */
    public static float getBatteryLevel(Intent intent) {
        boolean isNotGetBatteryLevel = false;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) {
            isNotGetBatteryLevel = true;
        }

        return isNotGetBatteryLevel ? 50.0f : ((float) level / (float) scale) * 100.0f;
    }
    /**
     * Convert Dp to Pixel
     */
    public static float dpToPixel(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    public static SimpleDateFormat getDefaultDateFormatWithoutYear() {
        return DEFAULT_DATE_FORMAT_WITHOUT_YEAR;
    }


    /**
     * Returns false for null, an empty String or an empty List; any other object, including an
     * empty Map or array, counts as present.
     */
    public static boolean isNotEmptyOrNull(Object obj) {
        return obj != null && !(obj instanceof String && ((String) obj).isEmpty()) &&
                !(obj instanceof List && ((List) obj).isEmpty()) &&
                !(obj instanceof ArrayList && ((ArrayList) obj).isEmpty());
    }

    /**
     * Convert Dp to Pixel
     */
    public static float dpToPixel(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Runs the task once after the next layout pass, when the view's size is known. The listener
     * removes itself before running the task, so later layouts do not run it again.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }

    /**
     * Looks up a view id by its resource name in this app's package; getIdentifier returns 0 when
     * no such name exists.
     */
    public static int getResourceIdByName(Context context, String resourceName) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(resourceName, "id", packageName);
        return resId;
    }

    /**
     * The same lookup for drawables, where 0 again means not found.
     */
    public static int getDrawableByName(Context context, String resourceName) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(resourceName, "drawable", packageName);
        return resId;
    }

    /**
     * Prefers the SIM's country ISO code, upper-cased (for example "tw" becomes "TW"). With no
     * telephony service or an empty SIM code, it uses the default locale's country, which can
     * itself be empty.
     */
    public static String getDefaultRegion(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String region = null;
        if (telephonyManager != null) {
            region = telephonyManager.getSimCountryIso().toUpperCase();
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }

        return region;
    }

    /**
     * Rejects null or empty input before matching against the platform's email pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Both bounds are inclusive. For min 1 and max 6, Math.random() * 6 lies in [0, 6) and
     * truncates to 0..5; adding 1 gives 1..6.
     */
    public static int random(int min, int max) {
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

    /**
     * Checks only the last laid-out line, where an ellipsis from maxLines or single-line text
     * appears. Before the first layout, getLayout() is null and the result is false.
     */
    public static boolean isTextEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int linesCount = textView.getLayout().getLineCount();
            if (linesCount > 0) {
                if (layout.getEllipsisCount(linesCount - 1) > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void hideKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            // Dropping and then restoring focusability clears the field's focus while leaving it
            // able to take focus on the next tap.
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
        }
    }

    /**
     * Hides the keyboard but, unlike hideKeyboard, leaves focus on the field; editText must not be
     * null here.
     */
    public static void hideKeyboardWithoutClearFocus(final EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(final EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's current state, so calling this while the
            // keyboard is already shown may hide it. Afterwards, the cursor moves to the end of
            // the existing text.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Reads the platform's own status_bar_height dimension and returns 0 when the framework has no
     * such resource.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * True only when an active network exists and reports itself available; it does not test
     * whether any server is reachable.
     */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return mConnectivity.getActiveNetworkInfo() != null && mConnectivity.getActiveNetworkInfo().isAvailable();
    }

    /**
     * Returns null for a null context; otherwise the dialog is already showing when returned, and
     * the caller is responsible for dismissing it.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        if (context == null) {
            return null;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        // A transparent window background leaves only the custom progress_dialog layout visible.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // The layout is set after show(), because the dialog builds its default content when first
        // shown and would replace a view set earlier.
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // The back key can cancel the dialog, but touches outside it do not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    /**
     * A leaf view yields a one-element list holding itself; for a ViewGroup, the list is built by
     * recursing into each child in index order.
     */
    private static ArrayList<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<>();

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Resolves a string resource by name at runtime and returns dft when no resource of that name
     * exists, since getIdentifier then gives 0.
     */
    public static String getString(Context context, String name, String dft) {
        String theName = name;
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(theName, "string", packageName);
        if (resId != 0) {
            return context.getString(resId);
        } else {
            return dft;
        }
    }

    /**
     * The two-argument form falls back to an empty string.
     */
    public static String getString(Context context, String name) {
        return getString(context, name, "");
    }

    public static void showDatePickerDialog(Context context, final TextView textView) {
        final Calendar calendar = Calendar.getInstance();
        // Pre-selects the date already in the field when it parses as yyyy/MM/dd; empty or
        // unparsable text leaves the picker on today's date.
        if (textView.getText() != null && textView.getText().length() > 0) {
            try {
                calendar.setTime(DEFAULT_DATE_FORMAT.parse(textView.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Picker months are 0-based, hence the +1. Values are not zero-padded, so month
                // index 2 and day 5 are written as "3" and "5", which DEFAULT_DATE_FORMAT still
                // parses when the picker next opens.
                textView.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
            }
        }, year, month, day);

        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);

        datePickerDialog.show();
    }


    /**
     * Nothing is queried until subscription; the work then runs on whatever thread the subscriber
     * uses. If the contacts query throws, for example without contact-read permission,
     * Observable.create delivers the exception as onError.
     */
    public static Observable<List<ContactUser>> getNameEmailDetails(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<ContactUser>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ContactUser>> emitter) throws Exception {
                ArrayList<ContactUser> contactUsers = new ArrayList<>();
                HashMap<String, String> emlRecs = new HashMap<String, String>();
                HashMap<String, ContactUserHolder> emlRecsHash = new HashMap<>();
                ContentResolver cr = context.getContentResolver();
                String[] PROJECTION = new String[]{ContactsContract.RawContacts.CONTACT_ID,
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                        ContactsContract.CommonDataKinds.Email.DATA,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER,};
                // The NOT LIKE '' filter drops rows whose address is empty and also NULL ones,
                // since NULL NOT LIKE '' is not true in SQL; this keeps emlAddr non-null for the
                // endsWith call below.
                String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
                Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, null);
                if (cur != null) {
                    if (cur.moveToFirst()) {
                        do {
                            String primaryKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                            String id = cur.getString(cur.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String photoUri = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));

                            String emlAddr = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            boolean hasPhoneNumber = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) != 0;

                            AppLogger.info("id=" + id + ", name=" + name + ", emlAddr=" + emlAddr + ", hasPhoneNumber=" + hasPhoneNumber);

                            // filter non unique and facebook's fake emails
                            boolean isFbMail = emlAddr.endsWith("@facebook.com");
                            // The dedup key is the address concatenated with the display name, so
                            // the same address stored under two names yields two entries.
                            if (!emlRecs.containsKey(emlAddr + name) && !isFbMail) {
                                emlRecs.put(emlAddr + name, name);
                                ContactUser contactUser = new ContactUser();
                                // Email entries take Contacts._ID as their id; the CONTACT_ID read
                                // into id is only logged.
                                contactUser.setId(primaryKey);
                                contactUser.setName(name);
                                contactUser.setEmail(emlAddr);
                                contactUser.setImageUri(photoUri);
                                contactUser.setHasPhoneNumber(hasPhoneNumber);
                                contactUsers.add(contactUser);
                            }
                        } while (cur.moveToNext());
                    }

                    cur.close();
                }

                String[] phoneProjection = new String[]{
                        ContactsContract.RawContacts.CONTACT_ID,
                        ContactsContract.Contacts.Data.MIMETYPE,
                        ContactsContract.RawContacts.ACCOUNT_NAME,
                        ContactsContract.RawContacts.ACCOUNT_TYPE,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                        ContactsContract.Contacts._ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.Data.IS_PRIMARY
                };
                String phoneFilter = ContactsContract.CommonDataKinds.Phone.NUMBER + " NOT LIKE ''";
                // Sorting by CONTACT_ID ascending places all numbers of one contact next to each
                // other, which the grouping below relies on.
                Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        phoneProjection, phoneFilter, null, ContactsContract.RawContacts.CONTACT_ID + " ASC");
                if (phoneCursor != null) {
                    ArrayList<ContactUserHolder> contactUserHolders = new ArrayList<>();
                    ContactUserHolder holder = null;
                    if (phoneCursor.moveToFirst()) {
                        do {
                            String primaryKey = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                            String id = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String accountName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
                            String accountType = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                            String photoUri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            int phoneType = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            int isPrimary = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Data.IS_PRIMARY));
                            ContactUser phoneUser = new ContactUser();
                            // Phone entries take Contacts._ID as their id, while their holder is
                            // keyed by CONTACT_ID.
                            phoneUser.setId(id);
                            phoneUser.setName(name);
                            phoneUser.setPhone(phoneNumber);
                            phoneUser.setType(phoneType);
                            phoneUser.setImageUri(photoUri);
                            phoneUser.setAccountName(accountName);
                            phoneUser.setAccountType(accountType);
                            phoneUser.setPrimary(isPrimary != 0);


                            AppLogger.info("id=" + primaryKey + ", name=" + name + ", phone=" + phoneNumber + ", phone type="
                                    + phoneType + ", isPrimary=" + (isPrimary != 0) + ", accountName=" + accountName + ", type=" + accountType
                            );

                            // A new holder starts whenever the CONTACT_ID differs from the
                            // previous row's. With CONTACT_IDs 7, 7, 9, this gives one holder for
                            // 7 with two numbers and one for 9 with one number.
                            if (holder == null) {
                                holder = new ContactUserHolder();
                                holder.setId(primaryKey);
                                contactUserHolders.add(holder);
                                holder.getContacts().add(phoneUser);
                            } else {
                                if (holder.getId().equals(primaryKey)) {
                                    holder.getContacts().add(phoneUser);
                                } else {
                                    holder = new ContactUserHolder();
                                    holder.setId(primaryKey);
                                    contactUserHolders.add(holder);
                                    holder.getContacts().add(phoneUser);
                                }
                            }
                        } while (phoneCursor.moveToNext());
                    }
                    phoneCursor.close();

                    // Each holder contributes at most one entry, the one findPrimaryContact picks,
                    // appended after all email entries; a null pick adds nothing.
                    for (int i = 0; i < contactUserHolders.size(); i++) {
                        ContactUser primaryContactUser = contactUserHolders.get(i).findPrimaryContact();
                        if (primaryContactUser != null) {
                            contactUsers.add(primaryContactUser);
                        }
                    }
                }

                // Emits the merged list exactly once, even when both cursors were null or empty,
                // in which case subscribers receive an empty list before completion.
                emitter.onNext(contactUsers);
                emitter.onComplete();
            }
        });
    }
}
