package org.zaltenex.cupidus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.common.a;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.zaltenex.cupidus.billing.BillingServiceConnection;
import org.zaltenex.cupidus.billing.BillingHelper;
import org.zaltenex.cupidus.billing.BillingResult;
import org.zaltenex.cupidus.billing.OnIabSetupFinishedListener;

/**
 * Main screen: lists the user's wishes as contacts, shows the arrow count in the action bar, and
 * offers the arrow pack purchase. The menu item fields stay null until onCreateOptionsMenu runs.
 */
public class CupidusActivity extends AppCompatActivity {

  private boolean setupDone = false;

  ListView contactsList;
  Contacto selectedContact = null;
  ArrayList<Contacto> contacts;

  /** instancia de la aplicación por comodidad */
  CupidusApplication application;

  /** mensaje pendiente que se debe mostrar al usuario */
  String pendingMessage;

  /** Número de teléfono de este usuario */
  String userPhone;

  /** Nombre de este usuario */
  String userName;

  /** Identifica si la actividad actual está en primer plano. */
  static boolean inForeground = false;

  /** tarea asíncrona que engloba todas las tareas pesadas de la aplicación */
  AddWishTask addWishTask = null;
  DeleteWishTask deleteWishTask = null;
  PurchaseTask purchaseTask = null;

  /** Referencia al helper de In-App Billing. */
  BillingHelper billingHelper;

  /** identificador del producto en Google Play */
  final String productId = "pack3arrows";

  /** flag que identifica si el producto está comprado o no. */
  boolean packPurchased = false;

  /** resultado de la última compra. */
  BillingResult purchaseResult = null;

  /**
   * Payload handed to the billing helper in onActivityResult. The constructor sets it to an empty
   * string.
   */
  String payload;

  int defaultArrows = 3;

  int pendingArrows;

  /**
   * Registered in onResume and unregistered in onPause. Keep the two calls paired, because
   * unregistering a receiver that is not registered throws IllegalArgumentException.
   */
  private BroadcastReceiver updateReceiver = new MessageReceiver(this);

  public CupidusActivity() {
    payload = "";
  }

  /**
   * Actualiza el menú de flechas de la actividad indicada.
   */
  static void refreshArrowMenu(CupidusActivity activity, int numFlechas) {
    // Static entry point for helpers that only hold the activity. Call it only after
    // onCreateOptionsMenu has assigned the menu items, because updateArrowMenu dereferences them.
    activity.updateArrowMenu(numFlechas);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayUseLogoEnabled(true);

    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.cupidus_activity_actions, menu);

    // Guardamos referencias a los distintos MenuItem de la ActionBar
    flecha1Item = menu.findItem(R.id.flecha_1);
    flecha2Item = menu.findItem(R.id.flecha_2);
    flecha3Item = menu.findItem(R.id.flecha_3);
    noFlechaItem = menu.findItem(R.id.noflecha);
    numFlechasItem = menu.findItem(R.id.num_flechas);

    // Actualizamos el menu de las flechas
    updateArrowMenu(application.arrows);

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * 0 shows only the no-arrow item. 1 to 3 show that many arrow icons. Any other value, including
   * negatives, shows one arrow plus a counter titled "(n)", so 7 gives "(7)" and -1 gives "(-1)".
   */
  private void updateArrowMenu(int numFlechas) {
    switch (numFlechas) {
      case 0:
        flecha1Item.setVisible(false);
        flecha2Item.setVisible(false);
        flecha3Item.setVisible(false);
        noFlechaItem.setVisible(true);
        numFlechasItem.setVisible(false);
        break;
      case 1:
        flecha1Item.setVisible(true);
        flecha2Item.setVisible(false);
        flecha3Item.setVisible(false);
        noFlechaItem.setVisible(false);
        numFlechasItem.setVisible(false);
        break;
      case 2:
        flecha1Item.setVisible(true);
        flecha2Item.setVisible(true);
        flecha3Item.setVisible(false);
        noFlechaItem.setVisible(false);
        numFlechasItem.setVisible(false);
        break;
      case 3:
        flecha1Item.setVisible(true);
        flecha2Item.setVisible(true);
        flecha3Item.setVisible(true);
        noFlechaItem.setVisible(false);
        numFlechasItem.setVisible(false);
        break;
      default:
        flecha1Item.setVisible(true);
        flecha2Item.setVisible(false);
        flecha3Item.setVisible(false);
        noFlechaItem.setVisible(false);
        numFlechasItem.setVisible(true);
        numFlechasItem.setTitle("(" + String.valueOf(numFlechas) + ")");
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every arrow item and the counter open the phone picker with request code 666.
    // onActivityResult must check for the same code.
    switch (item.getItemId()) {
    // Action de las flechas de la action bar.
      case R.id.flecha_1:
      case R.id.flecha_2:
      case R.id.flecha_3:
      case R.id.num_flechas:
        Intent intent = new Intent(Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 666);
        return true;

      case R.id.noflecha:
      case R.id.comprar_deseos:
        // Once the pack is marked purchased, the inventory is queried again for productId only.
        // Otherwise the last purchase result is explained to the user.
        if (packPurchased) {
          InventoryListener mGotInventoryListener =
              new InventoryListener(this);
          ArrayList<String> skuList = new ArrayList<String>();
          skuList.add(productId);
          billingHelper.queryInventoryAsync(skuList, mGotInventoryListener);
        } else {
          int estadoCompra;
          // With no purchase attempt yet, the state is taken as 6, which the trace below reports
          // as BILLING_RESPONSE_RESULT_ERROR.
          if (purchaseResult == null) {
            estadoCompra = 6;
          } else {
            estadoCompra = purchaseResult.response;
          }
          // códigos de respuesta de In-app Billing
          String mensaje;
          // Codes 1 and -1005 share the cancelled message. Codes 1, 2 and 3 only show the dialog.
          // Codes 4 to 8 and any unknown value also send a silent ACRA report.
          switch (estadoCompra) {
            case 1:
            case -1005:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar_has_cancelado);
              break;
            case 2:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar_problema_red);
              break;
            case 3:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar_actualiza_google_play);
              break;
            case 4:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar_item_unavailable);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE"));
              break;
            case 7:
              mensaje =
                  this.getResources().getString(R.string.no_se_puede_comprar_prueba_a_salir);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED"));
              break;
            case 8:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED"));
              break;
            case 5:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, BILLING_RESPONSE_RESULT_DEVELOPER_ERROR"));
              break;
            case 6:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, BILLING_RESPONSE_RESULT_ERROR"));
              break;
            default:
              mensaje =
                  getResources().getString(R.string.no_se_puede_comprar);
              ACRA.getErrorReporter().handleSilentException(
                  new TraceException(
                      "TRAZA: CupidusActivity comprarFlechas, error inesperado del servidor de In-app Billing: "
                          + estadoCompra));
              break;
          }
          // The dialog is shown for every failure code, including unknown ones.
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(getResources().getString(R.string.no_se_puede_comprar_titulo));
          builder.setIcon(R.mipmap.icon);
          builder.setMessage(mensaje);
          builder.setPositiveButton(android.R.string.yes,
              new PurchaseErrorListener(this));
          builder.show();
        }
        return true;
      case R.id.compartir:
        shareApp();
        return true;
      case R.id.about:
        String version;
        // If the package cannot be found, the title still shows, with "?" in place of the version
        // name.
        try {
          PackageInfo pInfo =
              getPackageManager().getPackageInfo(getPackageName(), 0);
          version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          version = "?";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.about) + " ("
            + version + ")");
        builder.setIcon(R.mipmap.icon);
        builder.setMessage(getResources().getString(
            R.string.about_contenido));
        builder.setPositiveButton(android.R.string.yes,
            new DismissNoOpListener(this));
        builder.show();
        return true;
      case R.id.help:
        showHelpDialog();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Muestra un dialogo para ayuda al usuario.
   */
  private void showHelpDialog() {
    // Componemos el mensaje a partir de strings del string.xml
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // The three help texts are HTML resources, converted and appended in this order.
    builder.append(Html.fromHtml(getResources().getString(R.string.help_1)));
    builder.append(Html.fromHtml(getResources().getString(R.string.help_2)));
    builder.append(Html.fromHtml(getResources().getString(R.string.help_3)));
    // Añadimos el nombre y el número de usuario al final.
    if ((userName != null) && (userPhone != null)) {
      builder.append(Html.fromHtml("<p>" + userName + ", " + userPhone
          + "</p>"));
    }
    // Creamos el diálogo y mostramos el mensaje
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle(getResources().getString(R.string.para_añadir_deseos_titulo));
    dialog.setIcon(R.mipmap.flecha);
    dialog.setMessage(builder);
    dialog.setPositiveButton(android.R.string.yes,
        new AlertNoOpListener(this));
    dialog.show();
  }

  /**
   * Called when the activity is first created. This is where you should do all
   * of your normal static set up: create views, bind data to lists, and so on.
   * 
   * @param savedInstanceState
   *          Bundle -> objeto que contiene el estado de la actividad previa, si
   *          lo hubiera.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters. The registration check runs first, so an unregistered user gets only the
    // error dialog, with no layout, billing binding or contact loading.
    super.onCreate(savedInstanceState);

    // obtenemos referencia al singleton Application
    application = (CupidusApplication) this.getApplication();

    // comprobamos que la aplicación está correctamente registrada
    try {
      // Goes to the first handler below, which uses CancelDialogListener.
      if (!application.checkRegistration()) {
        throw new AppException("El usuario no está registrado");
      }
      // cargamos el layout
      setContentView(R.layout.cupidus_layout);
      // creamos el helper para pagos
      String rsa =
          "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5DdJughH20IvWIu/sHkXij4/fS9AIQ2Dxy5A7jEDEUUSMEzLs2YVsqj3B0BtLJHViAEAMZd0AOET+/xrY3X1t3ZEHeRZWxWD1HIv/qY81XGbx34MZgVP8VQErWUEaKEqxk8x8a0pzEXT5sihIFrUN8+s/rniweqU5givq3rXJlhf7gkE1je5mGVtJxaEMfV6jwHFfRahyw0TqVz9RlBoIlfhLdMjiuDiXW9/XZpHi/twzmaaivbyodyZoA0bEWieOqWbDcw+PSiDyvlDq4u6d23B+0J4NC1ONA/iHoiql0lsgf/OBMsPXUFeYx3SL1MY3okRzbDrzGnAzfChpqo1hQIDAQAB";
      billingHelper = new BillingHelper(this, rsa);
      // Arrancamos la configuración; el listener se llama al terminar.
      OnIabSetupFinishedListener mSetupFinishedListener =
          new BillingSetupListener(this);
      billingHelper.checkNotDisposed();
      // The same helper must not be set up twice. A second attempt throws IllegalStateException,
      // which none of the handlers below catch.
      if (billingHelper.setupDone) {
        throw new IllegalStateException("IAB helper is already set up.");
      }
      billingHelper.serviceConnection =
          new BillingServiceConnection(billingHelper, mSetupFinishedListener);
      // enlazamos con el servicio de In-app Billing de Google Play
      Intent serviceIntent =
          new Intent("com.android.vending.billing.InAppBillingService.BIND");
      // An explicit package is required: since Android 5.0, bindService with an implicit intent
      // throws IllegalArgumentException.
      serviceIntent.setPackage("com.android.vending");
      List<ResolveInfo> services =
          billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
      // When no service resolves, nothing is bound and the setup listener is called directly with
      // code 3. The listener therefore runs on both paths.
      if (services != null && !services.isEmpty()) {
        billingHelper.context.bindService(serviceIntent,
            billingHelper.serviceConnection, Context.BIND_AUTO_CREATE);
      } else {
        mSetupFinishedListener.onIabSetupFinished(
            new BillingResult(3, "Billing service unavailable on device."));
      }
      // The list must exist before loadContacts fills it. The adapter then shows this same
      // instance, so later changes need notifyDataSetChanged.
      contacts = new ArrayList<Contacto>();
      loadContacts();
      // obtenemos la lista de contactos en la interfaz gráfica
      contactsList = (ListView) this.findViewById(R.id.lista_cupidus);
      final ContactAdapter adapter =
          new ContactAdapter(this, this.contacts);
      // con el propietario captará los eventos
      contactsList.setOnItemClickListener(new ContactClickListener(this));
      // especificamos el origen de datos
      contactsList.setAdapter(adapter);
    } catch (AppException e1) {
      // All three handlers report silently and then show a non-cancelable error dialog. Only the
      // button listener differs.
      ACRA.getErrorReporter().handleSilentException(e1);
      String traza = AppUtils.stackTraceToString(e1);
      new StringBuilder("onCreate, excepcion: ").append(traza);
      AlertDialog.Builder dialogoError =
          new AlertDialog.Builder(this);
      dialogoError.setMessage(this.getResources().getString(R.string.error_servidor));
      dialogoError.setPositiveButton(
          android.R.string.yes,
          new CancelDialogListener(this));
      dialogoError.setCancelable(false);
      dialogoError.show();
    } catch (NumberParseException e1) {
      ACRA.getErrorReporter().handleSilentException(
          new AppException("Excepción creando la actividad:", e1));
      String traza = AppUtils.stackTraceToString(e1);
      new StringBuilder("onCreate, excepcion: ").append(traza);
      AlertDialog.Builder dialogoError =
          new AlertDialog.Builder(this);
      dialogoError.setMessage(this.getResources().getString(R.string.error_servidor));
      dialogoError.setPositiveButton(
          android.R.string.yes,
          new ExitDialogListener(this));
      dialogoError.setCancelable(false);
      dialogoError.show();
    } catch (IOException e1) {
      ACRA.getErrorReporter().handleSilentException(
          new WishException("Excepción creando la actividad:", e1));
      String traza = AppUtils.stackTraceToString(e1);
      new StringBuilder("onCreate, excepcion: ").append(traza);
      AlertDialog.Builder dialogoError =
          new AlertDialog.Builder(this);
      dialogoError.setMessage(this.getResources().getString(R.string.error_servidor));
      dialogoError.setPositiveButton(
          android.R.string.yes,
          new QuitDialogListener(this));
      dialogoError.setCancelable(false);
      dialogoError.show();
    }
  }

  /**
   * Construye la lista de contactos a partir de los deseos del usuario,
   * marcando los que son coincidencias. Las coincidencias se piden al servidor
   * la primera vez y se guardan en la aplicación.
   * 
   * @throws NumberParseException
   * @throws IOException
   */
  private void loadContacts() throws NumberParseException, IOException {
    // obtenemos de la aplicación una copia de la lista de deseos
    ArrayList<String> wishesListCopy = this.application.getWishesFromServer();
    // obtenemos de la aplicación una copia de la lista de registrados
    ArrayList<String> registeredsListCopy =
        this.application.getRegisteredFromServer();
    // obtenemos de la aplicación la lista de coincidencias
    CupidusApplication app = this.application;
    // Matches are fetched only while the cache is null. A non-null list, even an empty one, is
    // reused. The list is stored after the request, so if execute throws, the cache stays null
    // and a later call fetches again.
    if (app.coincidencias == null) {
      List<String> items =
          CupidusApplication.apiClient.getCoincidencias(app.registrationId).execute().items;
      app.coincidencias = new ArrayList<String>();
      // A response without items leaves the cache empty.
      if (items != null) {
        for (String item : items) {
          // Items are decrypted before caching. The check below compares wishes against these
          // decrypted values, so both must be in the same form.
          app.coincidencias.add(AppUtils.desDecrypt(item, app.getPhoneKey()));
        }
      }
      new StringBuilder(
          "getCoincidenciasServidor, num coincidencias obtenidas del servidor: ")
        .append(app.coincidencias.size());
    }
    // This is the cached list itself, not a copy. Changing it changes app.coincidencias.
    ArrayList<String> coincidenciasCopy = app.coincidencias;
    new StringBuilder("construirListaContactos, num deseos: ")
      .append(wishesListCopy.size());
    new StringBuilder("construirListaContactos, num registrados: ")
      .append(registeredsListCopy.size());
    new StringBuilder("construirListaContactos, num Coincidencias: ")
      .append(coincidenciasCopy.size());
    // The list is rebuilt from scratch, so repeated calls do not duplicate entries.
    contacts.clear();
    for (String deseo : wishesListCopy) {
      Contacto contacto = new Contacto(this, deseo);
      // The match flag uses exact string equality against the decrypted match list.
      contacto.hasNewMessage = coincidenciasCopy.contains(deseo);
      contacts.add(contacto);
    }
  }

  /**
   * Acciones a realizar cuando la actividad vuelve a estar en primer plano.
   * 
   * @return void
   */
  @Override
  public void onResume() {
    super.onResume();
    // Paired with unregisterReceiver in onPause. Each call to onResume must be followed by exactly
    // one unregister.
    registerReceiver(updateReceiver, new IntentFilter(
        "com.google.android.c2dm.intent.UpdateUI"));
  }

  /**
   * Acciones a ejecutar antes de que la actividad sea destruída. Libera el
   * helper de In-app Billing.
   * 
   * @return void
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    application.registrationDone = false;
    // destroy del HelperBilling
    if (billingHelper != null) billingHelper.dispose();
    billingHelper = null;
  }

  /**
   * Gestión para onStart. La primera vez muestra la ayuda si no hay deseos.
   * 
   * @return void
   */
  @Override
  public void onStart() {
    super.onStart();
    // Set here and cleared in onDestroy. The same flag therefore tracks the lifetime of this
    // activity.
    application.registrationDone = true;
    // Indicamos que la aplicación está en primer plano
    inForeground = true;
    // firstStart is an instance field, so the empty-wish check runs once per activity instance.
    if (firstStart) {
      // Lanzamos una consulta a ver si hay deseos en el servidor
      // o es la primera vez (por tanto le ponemos la ayuda)
      try {
        // The flag is cleared before the request, so a failed query is not retried on a later
        // onStart.
        firstStart = false;
        ArrayList<String> lista =
            application.getWishesFromServer();
        // Help appears only when the server returns no wishes.
        if (lista.size() == 0) {
          showHelpDialog();
        }
      } catch (IOException e) {
        ACRA.getErrorReporter().handleSilentException(
            new WishException(
                "Excepcion consultando deseos la primera vez", e));
        AppUtils.stackTraceToString(e);
      }
    }
  }

  /** Referencia al menú que identifica la flecha 1 */
  MenuItem flecha1Item;
  /** Referencia al menú que identifica la flecha 2 */
  MenuItem flecha2Item;
  /** Referencia al menú que identifica la flecha 3 */
  MenuItem flecha3Item;
  /** Referencia al menú que identifica el no hay flecha */
  MenuItem noFlechaItem;
  /** Referencia al menú que identifica la flecha número 4 y superiores */
  MenuItem numFlechasItem;

  boolean firstStart = true;

  /**
   * Acciones a realizar cuando se quita la actividad del primer plano: cancela
   * las tareas en curso.
   * 
   * @return void
   */
  @Override
  public void onStop() {
    // onPause normally cancels and clears these tasks first. Here they are non-null only if one
    // was started after onPause.
    if (addWishTask != null) {
      addWishTask.cancel(true);
      addWishTask = null;
    }
    if (deleteWishTask != null) {
      deleteWishTask.cancel(true);
      deleteWishTask = null;
    }
    if (purchaseTask != null) {
      purchaseTask.cancel(true);
      purchaseTask = null;
    }
    // Indicamos que la actividad ya no está en primer plano
    inForeground = false;
    super.onStop();
  }

  /**
   * Gestión de los códigos de vuelta de las otras actividades.
   * 
   * @param: requestCode
   *           int -> identifica la actividad en ejecución.
   * @param: resultCode
   *           int -> código con el resultado de la ejecución de la actividad
   * @param: data
   *           Intent ->
   * @return void
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent retorno) {
    // Each request code is checked on its own: 29845 goes to the billing helper with the payload,
    // and 666 is the contact picked from the menu. super is always called at the end.
    new StringBuilder("onActivityResult, requestCode = ")
      .append(requestCode).append(" resultCode = ").append(resultCode);
    // Compra de un pack de flechas
    if (requestCode == 29845) {
      // Pasamos el resultado al helper de In-app Billing
      billingHelper.handleActivityResult(requestCode, resultCode, retorno, payload);
    }
    // Vuelta de Google Play Services
    if (requestCode == 9000) {
      a.a();
      a.a(this);
    }
    // Seleccion del número de teléfono desde contacto.
    if (requestCode == 666) {
      // A cancelled pick does nothing.
      if (resultCode == Activity.RESULT_OK) {
        try {
          // obtenemos la URI del contacto seleccionado
          Uri result = retorno.getData();
          Cursor cursor =
              getContentResolver().query(result, null, null, null, null);
          // Only the first row of the returned URI is read.
          cursor.moveToFirst();
          // obtenemos el teléfono
          String phone =
              cursor.getString(cursor.getColumnIndex(
                  ContactsContract.CommonDataKinds.Phone.NUMBER));
          // obtenemos el nombre del contacto
          String name =
              cursor.getString(cursor.getColumnIndex(
                  ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
          cursor.close();
          // creamos un objeto contacto con la información obtenida
          Contacto object = new Contacto(this, name, phone);
          // traza
          new StringBuilder("onActivityResult, contacto:")
            .append(object.toString());
          // comprobamos que sea un móvil
          PhoneNumberType numberType =
              object.phoneUtil.getNumberType(object.phoneNumber);
          // Only the MOBILE classification counts as mobile. Any other type, including UNKNOWN for
          // a number of no known region, shows the not-mobile error.
          boolean esMobil =
              (numberType == PhoneNumberType.MOBILE);
          // salimos si no es un móvil
          if (!esMobil) {
            showErrorDialog(R.string.no_es_un_movil);
            return;
          }
          // detectamos que no nos meta nuestro propio móvil, da problemas
          String nuevoNumero = object.toE164();
          // The own number comes from pendingPhone, or is loaded from NUM_TELEFONO and cached
          // there on first use. It is compared with the E.164 form of the chosen number, so it
          // matches only if stored in that same form.
          String miNumero =
              (application.pendingPhone != null) ?
                  application.pendingPhone :
                  (application.pendingPhone =
                      application.prefs
                          .get("NUM_TELEFONO"));
          if (nuevoNumero.equals(miNumero)) {
            showErrorDialog(R.string.es_tu_propio_numero);
            return;
          }
          // detectamos que no introduce un número que ya tiene
          if (this.contacts.contains(object)) {
            // contains relies on Contacto.equals to detect the duplicate.
            showErrorDialog(R.string.ese_numero_ya_esta);
            return;
          }
          // creamos el diálogo de confirmación
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(getResources().getString(R.string.preguntar_si_incorporar_contacto_titulo));
          builder.setIcon(R.mipmap.flecha);
          builder.setMessage(getResources().getString(R.string.preguntar_si_incorporar_contacto)
              + " '" + object.name + "'");
          // The contact is added only when the user confirms. The listener receives the built
          // Contacto.
          builder.setPositiveButton(android.R.string.yes,
              new StartContactTaskListener(this, object));
          builder.setNegativeButton(android.R.string.no,
              new RetryNoOpListener(this));
          builder.show();
          // forzamos el refresco del adapter
          ((ContactAdapter) this.contactsList.getAdapter())
              .notifyDataSetChanged();
        } catch (NumberParseException e) {
          // Phone-number errors are only reported. No dialog is shown, and super still runs below.
          ACRA.getErrorReporter().handleSilentException(e);
          String traza = AppUtils.stackTraceToString(e);
          new StringBuilder("onActivityResult, excepcion: ").append(traza);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, retorno);
  }

  /**
   * Método que envía al usuario un mensaje de error en otro cuadro de dialogo
   * que lo interrumpe.
   * 
   * @param err
   *          int -> código de error para determinar el mensaje a mostrar
   * @see AlertDialog.Builder
   */
  private void showErrorDialog(int err) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(this.getResources().getString(R.string.no_se_puede_añadir_titulo));
    builder.setIcon(R.mipmap.error);
    builder.setMessage(err);
    builder.setPositiveButton(android.R.string.yes,
        new ConfirmNoOpListener(this));
    builder.show();
  }

  /**
   * Acciona el borrado de los contactos por parte del usuario
   * 
   * @param View
   *          v -> referencia a la vista
   * @see AlertDialog.Builder
   * @see DialogInterface
   */
  public void delContacto(View v) {
    // Obtenemos el índice del objeto en la lista para ver a cuál le han hecho
    // click
    int i = (Integer) v.getTag();
    // TRAZA
    new StringBuilder("delContacto: ").append(String.valueOf(i));
    // obtenemos el contacto al que le quieren eliminar
    ContactAdapter adapter =
        (ContactAdapter) this.contactsList.getAdapter();
    // The view's tag must be the row position as an Integer. Any other tag type throws
    // ClassCastException.
    Contacto contacto = (Contacto) adapter.getItem(i);
    // creamos el dialogo para confirmar el borrado
    AlertDialog.Builder builder =
        new AlertDialog.Builder(this);
    builder.setTitle(getResources().getString(R.string.preguntar_si_borrar_contacto_titulo));
    builder.setIcon(R.mipmap.ic_action_discard);
    final String mensaje =
        getResources().getString(R.string.preguntar_si_borrar_contacto)
            + " '" + contacto.name + "'. "
            + getResources().getString(R.string.confirmar_si_borrar_contacto);
    // The positive button hands this exact Contacto to the listener. The negative button leaves
    // the list unchanged.
    builder.setMessage(mensaje);
    // le pasamos el contacto que quiere borrar al listener
    builder.setPositiveButton(android.R.string.yes,
        new StartSecondaryTaskListener(this, contacto));
    builder.setNegativeButton(android.R.string.no,
        new CancelNoOpListener(this));
    builder.show();
  }

  /**
   * Bloque de sentencias a ejecutar en una actividad cuando el usuario esta a
   * punto de abandonar la actividad. Cancela las tareas en curso y da de baja
   * el receptor de actualizaciones.
   */
  @Override
  public void onPause() {
    // Pending tasks are cancelled with interruption and dropped. The receiver registered in
    // onResume is released here.
    super.onPause();
    // cancelamos la actualización de la UI
    if (addWishTask != null) {
      addWishTask.cancel(true);
      addWishTask = null;
    }
    if (deleteWishTask != null) {
      deleteWishTask.cancel(true);
      deleteWishTask = null;
    }
    if (purchaseTask != null) {
      purchaseTask.cancel(true);
      purchaseTask = null;
    }
    unregisterReceiver(updateReceiver);
  }

  /**
   * Al hacer click en el botón 'back', pide confirmación para salir.
   */
  @Override
  public void onBackPressed() {
    // Back does not close the activity directly. Leaving depends on the listeners attached to the
    // dialog buttons.
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    // Le ponemos el title
    dialog.setIcon(R.mipmap.icon);
    dialog.setTitle(getResources().getString(R.string.confirmar_despedida));
    dialog.setPositiveButton(android.R.string.yes,
        new ShareDialogListener(this));
    dialog.setNegativeButton(android.R.string.no,
        new ExitNoOpListener(this));
    dialog.show();
  }

  // Comparte la aplicación por WhatsApp, solo si está instalado
  public final void shareApp() {
    PackageManager localPackageManager = getPackageManager();
    try {
      Intent localIntent = new Intent("android.intent.action.SEND");
      localIntent.setType("text/plain");
      String shareBody = getResources().getString(R.string.compartir_msg);
      // The lookup is only an existence check. If the package is not installed,
      // NameNotFoundException skips the chooser and a toast is shown instead.
      @SuppressWarnings("unused")
      PackageInfo packageInfo = localPackageManager.getPackageInfo(
          "com.whatsapp", PackageManager.GET_META_DATA);
      // The chooser is limited to that single package.
      localIntent.setPackage("com.whatsapp");
      localIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
      startActivity(Intent.createChooser(localIntent, "Share with"));
    } catch (PackageManager.NameNotFoundException e) {
      Toast.makeText(CupidusActivity.this, "WhatsApp not Installed",
          Toast.LENGTH_SHORT)
          .show();
    }
  }
}
