/*
 * Builds a share chooser for either the current position or an app recommendation. A mail intent
 * of type message/rfc822 becomes the chooser's main target. The method then lists every activity
 * that accepts plain-text sends. Mail apps are pinned onto that main intent, while messaging and
 * Gmail apps get their own explicit intents, added as labelled extra entries. All text comes from
 * string resources of the context given to the constructor.
 */
package it.taldetia.gpstrip;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ScegliSpedizione extends Activity {

	private Context parent = null;

	/**
	 * Keeps the context that supplies strings and the package manager; scegli reads everything
	 * through it, not through this class's own activity context.
	 */
	public ScegliSpedizione(Context context) {
		this.parent = context;
	}

	/**
	 * Item 1 shares the latitude and longitude and item 2 shares the recommendation text and web
	 * address. Any other value leaves every intent without text or subject and the chooser title
	 * empty.
	 */
	public Intent scegli(Double latitudine, Double longitudine, int item) {
 
		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		switch (item) {
		case 1:
			emailIntent.putExtra(
					Intent.EXTRA_TEXT,
					parent.getString(R.string.mia_posizione) + ": \n " +  parent.getString(R.string.latitudine) 
					+ " " + latitudine + "\n " + parent.getString(R.string.longitudine) 
					+ " " + longitudine);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					parent.getString(R.string.mia_posizione));
			break;
		case 2:
			emailIntent.putExtra(
					Intent.EXTRA_TEXT,
					parent.getString(R.string.ti_consiglio)
							+ ":\n "
					 + parent.getString(R.string.indirizzoWeb));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					parent.getString(R.string.scarica) + " "
							+ parent.getString(R.string.app_name));
			break;
		}

		// The mail type limits the chooser's main targets to apps that handle email messages.
		emailIntent.setType("message/rfc822");

		// Then create the picker dialog
		PackageManager pm = parent.getPackageManager();
		// sendIntent is never sent; it only serves as the query for apps that accept plain text,
		// which also reaches messaging apps the mail type would miss.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		
		
		// Create intent to show the chooser dialog
		String messaggio = "";
		switch (item) {
		case 1:
			messaggio = parent.getString(R.string.invia_posizione);
			break;
		case 2:
			messaggio = parent.getString(R.string.invia_consiglio);
			break;
		}
		
		Intent openInChooser = Intent.createChooser(emailIntent, messaggio);

		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		// Then create the list
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Extract the label and repackage the intent in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			// A package matching "android.email" is pinned onto the main mail intent instead of
			// getting an extra entry.
			if (packageName.contains("android.email")) {
				emailIntent.setPackage(packageName);
			} else if (packageName.contains("mms")
					|| packageName.contains("android.gm")) {
				// Only packages matching "mms" or "android.gm" get an explicit component intent;
				// all other text handlers are left out of the extra list.
				Intent  intent = new Intent();
				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// "mms" is tested first, so a package matching both names takes this branch, which
				// puts text but no subject.
				if (packageName.contains("mms")) {
							switch (item) {
							case 1:
								intent.putExtra(
										Intent.EXTRA_TEXT,
										parent.getString(R.string.mia_posizione) + ": \n " +  parent.getString(R.string.latitudine) 
										+ " " + latitudine + "\n " + parent.getString(R.string.longitudine) 
										+ " " + longitudine);

								break;
							case 2:
								intent.putExtra(
										Intent.EXTRA_TEXT,
										parent.getString(R.string.ti_consiglio)
												+ ":\n "
										 + parent.getString(R.string.indirizzoWeb));
								break;
							}
				} else if (packageName.contains("android.gm")) {
					// Gmail
							switch (item) {
							case 1:
								intent.putExtra(
										Intent.EXTRA_TEXT,
										parent.getString(R.string.mia_posizione) + ": \n " +  parent.getString(R.string.latitudine) 
										+ " " + latitudine + "\n " + parent.getString(R.string.longitudine) 
										+ " " + longitudine);
								intent.putExtra(Intent.EXTRA_SUBJECT,
										parent.getString(R.string.mia_posizione));
								break;
							case 2:
								intent.putExtra(
										Intent.EXTRA_TEXT,
										parent.getString(R.string.ti_consiglio)
												+ ":\n "
										 + parent.getString(R.string.indirizzoWeb));
								intent.putExtra(Intent.EXTRA_SUBJECT,
										parent.getString(R.string.scarica) + " "
												+ parent.getString(R.string.app_name));
								break;
							}
					// This replaces the text/plain type set above, so the Gmail entry is sent as a
					// mail message.
					intent.setType("message/rfc822");
				}

				// Wrapping in LabeledIntent gives each extra entry the app's own label and icon in
				// the chooser.
				intentList.add(new LabeledIntent(intent, packageName, ri
						.loadLabel(pm), ri.icon));
			}
		}

		// convert intentList to array
		LabeledIntent[] extraIntents = intentList
				.toArray(new LabeledIntent[intentList.size()]);

		// The extra intents are shown as initial entries beside the targets resolved for the mail
		// intent.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		return openInChooser;

	}

}
