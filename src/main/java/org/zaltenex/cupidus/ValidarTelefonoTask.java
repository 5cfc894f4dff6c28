/*
 * Registers the phone number on a background thread in four steps: get a GCM token, ask the server
 * to text a registration code, poll the SMS inbox for it, then validate the code and upload the
 * token. The flags record how far the run got, and onPostExecute uses gcmRegistered and
 * accountMissing to pick the failure text. The progress dialog is created in onPreExecute and
 * advanced by publishProgress while polling.
 */
package org.zaltenex.cupidus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.acra.ACRA;
import org.zaltenex.endpoint.model.UserProfile;

/** 
 * Muestra un mensaje, y espera la recepción del mensaje de registro del SMS, en caso de recibirlo, llama al servidor para registrar el usuario
 * y al finalizar, o muestra un error de fallo, o pasa a la actividad principal  
 */
final class ValidarTelefonoTask extends AsyncTask<String, Integer, Boolean> {
	final ValidarTelefonoActivity activity;
	ProgressDialog progressDialog;
	/**
	 * Number of inbox polls; with a one-second sleep after each miss this waits about two minutes,
	 * and it is also the progress maximum.
	 */
	int maxAttempts = 60*2;  // 2 minutos
	boolean gcmRegistered = false, smsReceived = false, registered = false, 
			accountMissing = false;
	
	ValidarTelefonoTask(ValidarTelefonoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Expects the phone number as the single argument. Returns true only once the server has
	 * accepted the code; the final catches return registered, so a failure while uploading the
	 * token still reports success.
	 */
	protected Boolean doInBackground(String... numeroTlf) {
		String numero = numeroTlf[0];
		new StringBuilder("doInBackground, numeroTlf='").append(numero).append("'");
		try {
			String regid;
			// Registro en servicios de google
			try {
				InstanceID instanceID = InstanceID.getInstance(activity);
				String authorizedEntity = activity.getString(R.string.gcm_defaultSenderId);
				String scope = "GCM";
		        // On the main thread this throws an IOException that the branch below reports to
		        // ACRA and turns into false.
		        if (Looper.getMainLooper() == Looper.myLooper()) {
		            throw new IOException("MAIN_THREAD");
		        }
		        String token = null;
		        String store = InstanceID.c.a("appVersion");
                // A cached token is reused only when the value stored under "appVersion" equals
                // InstanceID.g and the one under "lastToken" is under seven days old.
                boolean appVersionUpdated = store == null || !(store.equals(InstanceID.g));
                boolean tokenExpired = true;
                if (appVersionUpdated) {
                    token = null;
                } else {
                    String token_modified_time = InstanceID.c.a("lastToken");
                    if (token_modified_time == null) {
                        tokenExpired = true;
                    } else {
                        long now = System.currentTimeMillis() / 1000;
                        // Seconds since the epoch; 604800 is 7 days, e.g. stored 1000000 and now
                        // 1700000 differ by 700000, so the token counts as expired.
                        tokenExpired = (now - Long.parseLong(token_modified_time)) > 604800L;
                    }
                    if (tokenExpired) {
                        token = null;
                    } else {
                        token = InstanceID.c.a(instanceID.e, authorizedEntity, scope);
                    }
                }
                if (token == null) {
                    Bundle bundle = new Bundle();
                    boolean shouldCache = bundle.getString("ttl") == null;
                    if ("jwt".equals(bundle.getString("type"))) {
                        shouldCache = false;
                    }
                    String token2 = instanceID.a(authorizedEntity, scope, bundle);
                    if (!(token2 == null || !shouldCache)) {
                        InstanceID.c.a(instanceID.e, authorizedEntity, scope, token2, InstanceID.g);
                    }
                    token = token2;
                }
                regid = token;
				new StringBuilder("GCM Registration Token: '").append(regid).append("'");
				gcmRegistered = true;
			} catch (IOException e) {
				new StringBuilder("IOException pidiendo token en Play Services. getMessage='").append(e.getMessage()).append("'");
				// ACCOUNT_MISSING is the one message not reported to ACRA; it only records
				// accountMissing.
				if (e.getMessage().equals("ACCOUNT_MISSING")) { // sin cuenta
					accountMissing = true;
				} else { // otros casos, generar log
					ACRA.getErrorReporter().handleSilentException(new ServiceException("Excepcion pidiendo token en Play Services", e));
				}
				return false;
			} catch (Exception e) {
				ACRA.getErrorReporter().handleSilentException(new ServiceException("Excepcion pidiendo token en Play Services", e));
				AppUtils.stackTraceToString(e);
				return false;
			}
			
	    	// Envio de petición al servidor para que envie un SMS con codigo de registro
	    	activity.app.accountName = numero;
			// The registration id joins a random UUID, the IMEI and the ANDROID_ID with dots; a
			// null IMEI or ANDROID_ID becomes empty rather than "null".
			String seedId = UUID.randomUUID().toString();
			TelephonyManager tMgr =  (TelephonyManager)activity.app.getSystemService(Context.TELEPHONY_SERVICE);
			String IMEI = tMgr.getDeviceId();
			if (IMEI == null) {
				IMEI = "";
			}
			String ANDROID_ID = Settings.Secure.getString(activity.app.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (ANDROID_ID == null) {
				ANDROID_ID = "";
			}
			activity.app.registrationId = seedId + "." + IMEI + "." + ANDROID_ID;
			CupidusApplication.apiClient.solicitarRegistro(activity.app.registrationId, numero).execute();
	    	
			// Espera de resposta SMS
			if (isCancelled()) {  // Cancelacion por parte del usuario, salida inmediata
				return false;
			}
	    	Uri uri;
	    	String projection[];
	    	String messageBody, senderAddress;
	    	Cursor cursor;
	    	// Cutoff in milliseconds taken once, 5000 ms before this point, which is after the
	    	// server call returned, so older inbox messages containing parentheses are ignored.
	    	String dateCriteria = "date > " + (System.currentTimeMillis()-5000);
	    	new StringBuilder("doInBackground, selection = '").append(dateCriteria).append("'");
	    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
	    		uri = Uri.parse("content://sms/inbox");
	            projection = new String[] { "body", "address"};
	        } else {
	        	uri = Telephony.Sms.Inbox.CONTENT_URI;
	        	projection = new String[] { Telephony.Sms.BODY, Telephony.Sms.ADDRESS};
	        }
	    	messageBody = null; senderAddress = null;
	    	// Each poll asks only for the newest matching row, through the LIMIT appended to the
	    	// sort order; a hit breaks out with body and sender, a miss publishes i and sleeps.
	    	for (int i=0; i<maxAttempts; i++) {
	    		// solo un SMS con el código entre paréntesis
	    		cursor = activity.getContentResolver().query(uri, projection, dateCriteria + " AND body LIKE ?",
	    				new String[] {"%(%)%"}, "date desc limit 1");
	    		if (cursor != null && cursor.moveToFirst()) {
	    			messageBody = cursor.getString(0);
	    			senderAddress = cursor.getString(1);
	    			cursor.close();
	    			break;
	    		}
	    		if (cursor != null) {
	    			cursor.close();
	    		}
	    		publishProgress(i);
	    		// An interrupt here lands in the InterruptedException catch, which returns
	    		// registered, still false at this stage.
	    		Thread.sleep(1000);
	    		if (isCancelled()) {  // Cancelacion por parte del usuario, salida inmediata
	    			return false;
	    		}
	    	}
	    	if (messageBody == null) {
	    		ACRA.getErrorReporter().handleSilentException(new OtherException("No se han encontrado mensajes"));
				return false;
			}
			new StringBuilder("doInBackground, mensaje recibido, body ='").append(messageBody).append("', address ='").append(senderAddress).append("'");
			
			// SMS recibido, descodificar y registrar usuario
        	activity.runOnUiThread(new SmsReceivedRunnable(this));
			// The code is the text between the first "(" and the first ")", e.g. "Your code is
			// (4821)" yields "4821".
			String codigo = messageBody.substring(messageBody.indexOf("(")+1, messageBody.indexOf(")"));
			new StringBuilder("doInBackground, codigo SMS de registro = '").append(codigo).append("'");
			smsReceived = true;
			// The account name goes through AppUtils.desEncrypt with the app's phone key; a null
			// profile means the server rejected the code.
			UserProfile profile = CupidusApplication.apiClient.validarRegistro(activity.app.registrationId, codigo,
					AppUtils.desEncrypt(activity.app.accountName, activity.app.getPhoneKey())).execute();
			boolean validRegistration;
			if (profile != null) {
				// Successful validation stores the id and number, starts the three lists empty and
				// takes the arrow count from the profile.
				activity.app.saveRegistrationId(activity.app.registrationId);
				String numTelefono = activity.app.pendingPhone = activity.app.accountName;
				activity.app.prefs.put("NUM_TELEFONO", numTelefono);
				activity.app.wishes = new ArrayList<>();
				activity.app.registeredWishes = new ArrayList<>();
				activity.app.coincidencias = new ArrayList<>();
				activity.app.arrows = profile.numFlechas;
				activity.app.isRegistered = true;
				validRegistration = true;
			} else {
				validRegistration = false;
			}
			if (!validRegistration) {
				ACRA.getErrorReporter().handleSilentException(new OtherException("el servidor no confirma la validez de este codigo SMS de registro: " + codigo));
				return false;
			}
			// Set only after the app state is saved; from here on any caught exception still
			// returns true.
			registered = true;
			
			// Envio al servidor del GCM Registration Token
			assert activity.app.registrationId != null;
			// regid is always assigned here, because the token block returns false on every
			// exception.
			CupidusApplication.apiClient.setRegistroGooglePlay(activity.app.registrationId, regid).execute();
			activity.app.googlePlayRegistration = "Ok";
			activity.app.prefs.put("REGISTRO_GOOGLE_PLAY", activity.app.googlePlayRegistration);

			return true;
		} catch (InterruptedException e) {
			AppUtils.stackTraceToString(e);
			ACRA.getErrorReporter().handleSilentException(e);
			return registered;
		} catch (IOException e) {
			ACRA.getErrorReporter().handleSilentException(new WishException("Excepcion durante el registro del usuario ", e));
			AppUtils.stackTraceToString(e);
			return registered;
		}
	}

	protected void onPostExecute(Boolean exito) {
		super.onPostExecute(exito);
		new StringBuilder("onPostExecute, exito: ").append(String.valueOf(exito));

		// The progress dialog is dismissed before either result dialog; both are non-cancelable,
		// so the user leaves only through their button.
		progressDialog.dismiss();
		if (exito) {
			new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.exito_registro_alert))
			.setPositiveButton(android.R.string.yes, new ExitoDialogListener(this)).setCancelable(false).show();
		} else {
			String message;
			// While gcmRegistered is false both branches show fracaso_registro_no_hay_cuenta;
			// failures after the token step show fallo_registro_alert.
			if (!gcmRegistered) {
				if (accountMissing) {
					message = activity.getResources().getString(R.string.fracaso_registro_no_hay_cuenta);
				} else {   // TODO - cual???
					message = activity.getResources().getString(R.string.fracaso_registro_no_hay_cuenta);
				}
			} else {
				message = activity.getResources().getString(R.string.fallo_registro_alert);
			}
			new AlertDialog.Builder(activity).setMessage(message)
			.setPositiveButton(android.R.string.yes, new FracasoDialogListener(this)).setCancelable(false).show();
		}
	}
	
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		if (!isCancelled()) {
			progressDialog.setProgress(values[0]);
		}
	}
	
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getResources().getString(R.string.mensaje_validando_tlf));
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(maxAttempts);
		progressDialog.setProgress(0);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Only the progress dialog is closed; after a cancel AsyncTask calls this instead of
	 * onPostExecute, so no result dialog appears.
	 */
	protected void onCancelled() {
		super.onCancelled();
		progressDialog.dismiss();
	}
}
