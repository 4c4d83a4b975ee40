/*
 * Static helpers for the app's screens: a network check, two lookups that turn a section name into
 * a color or an icon, the installed version string, and actions that share the app, show an about
 * dialog, confirm exit and open the store page. No state is kept between calls, and each method
 * works only from the Context it is given. The about dialog gets its version line from
 * fetchAppVersion. The exit dialog's rate button hands on to showRateAppDialog, so both of those
 * take an AppCompatActivity rather than a plain Context.
 */
package com.privatra.abdulaziz.interviewquestions.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.privatra.abdulaziz.interviewquestions.R;

public class CommonUtils {

    /**
     * Returns true when ConnectivityManager reports any active network object, and false when
     * getActiveNetworkInfo returns null, the no-default-network case; the network's connected
     * state is not read.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Method to get section color
     *
     * @param context     to use it in one of android resource fetching
     * @param sectionName to use it in getting right section color for every section
     * @return section color
     */
    public static int fetchSectionColor(Context context, String sectionName) {
        // A name that matches no branch, for example "Kotlin", returns this 0; as an ARGB color
        // int, 0 is fully transparent.
        int sectionColor = 0;

        // Each branch compares the whole name ignoring case, so "python" and "PYTHON" both pick
        // colorPython, and "CSS" never matches "CSS3". The names are distinct, so branch order
        // does not change the result. sectionName must be non-null because equalsIgnoreCase is
        // called on it.
        if (sectionName.equalsIgnoreCase("Java"))
            sectionColor = context.getResources().getColor(R.color.colorJava);
        else if (sectionName.equalsIgnoreCase("Android"))
            sectionColor = context.getResources().getColor(R.color.colorAndroid);
        else if (sectionName.equalsIgnoreCase("Dart"))
            sectionColor = context.getResources().getColor(R.color.colorDart);
        else if (sectionName.equalsIgnoreCase("Flutter"))
            sectionColor = context.getResources().getColor(R.color.colorFlutter);
        else if (sectionName.equalsIgnoreCase("C"))
            sectionColor = context.getResources().getColor(R.color.colorC);
        else if (sectionName.equalsIgnoreCase("CPlusPlus"))
            sectionColor = context.getResources().getColor(R.color.colorCplus);
        else if (sectionName.equalsIgnoreCase("CSharp"))
            sectionColor = context.getResources().getColor(R.color.colorCsharp);
        else if (sectionName.equalsIgnoreCase("CSS"))
            sectionColor = context.getResources().getColor(R.color.colorCss);
        else if (sectionName.equalsIgnoreCase("Python"))
            sectionColor = context.getResources().getColor(R.color.colorPython);
        else if (sectionName.equalsIgnoreCase("HTML5"))
            sectionColor = context.getResources().getColor(R.color.colorHtml5);
        else if (sectionName.equalsIgnoreCase("CSS3"))
            sectionColor = context.getResources().getColor(R.color.colorCss3);
        else if (sectionName.equalsIgnoreCase("Javascript"))
            sectionColor = context.getResources().getColor(R.color.colorJavaScript);
        else if (sectionName.equalsIgnoreCase("PHP"))
            sectionColor = context.getResources().getColor(R.color.colorPHP);
        else if (sectionName.equalsIgnoreCase("Angular"))
            sectionColor = context.getResources().getColor(R.color.colorAngular);
        else if (sectionName.equalsIgnoreCase("Perl"))
            sectionColor = context.getResources().getColor(R.color.colorPerl);
        else if (sectionName.equalsIgnoreCase("Ruby"))
            sectionColor = context.getResources().getColor(R.color.colorRuby);
        else if (sectionName.equalsIgnoreCase("SQL"))
            sectionColor = context.getResources().getColor(R.color.colorSql);
        else if (sectionName.equalsIgnoreCase("MySQL"))
            sectionColor = context.getResources().getColor(R.color.colorMySql);
        else if (sectionName.equalsIgnoreCase("NodeJs"))
            sectionColor = context.getResources().getColor(R.color.colorNodeJs);

        return sectionColor;
    }

    /**
     * Method to fetch section icon
     *
     * @param context     to use it in one of android resource fetching
     * @param sectionName to use it in getting right section icon for every section
     * @return section icon
     */

    public static Drawable fetchSectionIcon(Context context, String sectionName) {
        // Starting from the Java icon means an unmatched name such as "Go" still gets a drawable
        // instead of null.
        Drawable icon = context.getResources().getDrawable(R.drawable.ic_java);

        // Uses the same case-insensitive whole-name matching as fetchSectionColor, so "html5"
        // resolves to ic_html5; a null sectionName throws here.
        if (sectionName.equalsIgnoreCase("Java"))
            icon = context.getResources().getDrawable(R.drawable.ic_java);
        else if (sectionName.equalsIgnoreCase("Android"))
            icon = context.getResources().getDrawable(R.drawable.ic_android);
        else if (sectionName.equalsIgnoreCase("Dart"))
            icon = context.getResources().getDrawable(R.drawable.ic_dart);
        else if (sectionName.equalsIgnoreCase("Flutter"))
            icon = context.getResources().getDrawable(R.drawable.ic_flutter);
        else if (sectionName.equalsIgnoreCase("C"))
            icon = context.getResources().getDrawable(R.drawable.ic_c);
        else if (sectionName.equalsIgnoreCase("CPlusPlus"))
            icon = context.getResources().getDrawable(R.drawable.ic_cplus);
        else if (sectionName.equalsIgnoreCase("CSharp"))
            icon = context.getResources().getDrawable(R.drawable.ic_csharp);
        else if (sectionName.equalsIgnoreCase("CSS"))
            icon = context.getResources().getDrawable(R.drawable.ic_css);
        else if (sectionName.equalsIgnoreCase("Python"))
            icon = context.getResources().getDrawable(R.drawable.ic_python);
        else if (sectionName.equalsIgnoreCase("HTML5"))
            icon = context.getResources().getDrawable(R.drawable.ic_html5);
        else if (sectionName.equalsIgnoreCase("CSS3"))
            icon = context.getResources().getDrawable(R.drawable.ic_css3);
        else if (sectionName.equalsIgnoreCase("Javascript"))
            icon = context.getResources().getDrawable(R.drawable.ic_javascript);
        else if (sectionName.equalsIgnoreCase("PHP"))
            icon = context.getResources().getDrawable(R.drawable.ic_php);
        else if (sectionName.equalsIgnoreCase("Angular"))
            icon = context.getResources().getDrawable(R.drawable.ic_angular);
        else if (sectionName.equalsIgnoreCase("Perl"))
            icon = context.getResources().getDrawable(R.drawable.ic_perl);
        else if (sectionName.equalsIgnoreCase("Ruby"))
            icon = context.getResources().getDrawable(R.drawable.ic_ruby);
        else if (sectionName.equalsIgnoreCase("SQL"))
            icon = context.getResources().getDrawable(R.drawable.ic_sql);
        else if (sectionName.equalsIgnoreCase("MySQL"))
            icon = context.getResources().getDrawable(R.drawable.ic_mysql);
        else if (sectionName.equalsIgnoreCase("NodeJs"))
            icon = context.getResources().getDrawable(R.drawable.ic_nodejs);

        return icon;
    }

    public static String fetchAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Looks up this app's own package; flags 0 asks for no extra PackageInfo data, and
            // only versionName is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Used when the package lookup fails, so the about dialog still has a version to show.
            return "1.0.0";
        }
    }

    /**
     * shareApp appends this after a single space.
     */
    public static final String DOWNLOAD_LINK = "http://download.example/app";

    /**
     * Sends plain text through a chooser titled by txt_share_via, so the user picks the target
     * app. No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity for
     * startActivity to succeed.
     */
    public static void shareApp(Context context) {
        String shareBody = context.getString(R.string.share_app_txt_body) + " " + DOWNLOAD_LINK;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.txt_share_via)));
    }

    public static void showAboutDialog(Context context) {
        AlertDialog.Builder aboutDialog = new AlertDialog.Builder(context);
        aboutDialog.setTitle(context.getString(R.string.action_about));
        // The four parts are joined with no separator, so any spacing or line breaks between them
        // must come from the string resources themselves.
        aboutDialog.setMessage(context.getString(R.string.about_app_txt_body) + context.getString(R.string.about_app_txt_resources) + context.getString(R.string.about_app_txt_app_version) + fetchAppVersion(context));

        // The close button only dismisses the dialog and takes no other action.
        aboutDialog.setNegativeButton(context.getString(R.string.btn_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        aboutDialog.create();
        // show() puts the dialog on the given context's window, so that context must be an
        // Activity.
        aboutDialog.show();
    }

    /**
     * Needs an activity because the yes button calls finishAffinity and the rate button starts the
     * store from it.
     */
    public static void showCloseAppDialog(AppCompatActivity context) {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(context);
        exitDialog.setMessage(context.getString(R.string.close_app_txt_body));

        exitDialog.setPositiveButton(context.getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // finishAffinity closes this activity and every activity below it in the current
                // task that shares its affinity, which leaves the app's screens.
                context.finishAffinity();
            }
        });

        exitDialog.setNegativeButton(context.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Rate dismisses this dialog first and then calls showRateAppDialog, so the exit question
        // is not left on screen behind the store.
        exitDialog.setNeutralButton(context.getString(R.string.btn_rate), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                showRateAppDialog(context);
            }
        });

        exitDialog.create();
        exitDialog.show();
    }

    public static void showRateAppDialog(AppCompatActivity context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity off the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK launch it in its own task, so returning from the store
        // lands back in this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the market scheme. The same details page
            // then opens as a web URL, and a failure of this second start is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
