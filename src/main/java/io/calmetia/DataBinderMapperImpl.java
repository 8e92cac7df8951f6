/*
 * Maps Android layout resource ids to data binding classes for the 31 layouts listed here.
 * getDataBinder takes a root view and a layout resource id and turns the id into a small private
 * code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the one tag string
 * accepted for that layout and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string back to a layout resource id, and convertBrIdToString turns a numeric
 * binding field id into its property name. The three tables are filled once in static initializers
 * and are only read afterwards.
 */
package io.calmetia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.calmetia.databinding.ActivityAssetImageBindingImpl;
import io.calmetia.databinding.ActivityAssetVideoPlayerBindingImpl;
import io.calmetia.databinding.ActivityBreadBindingImpl;
import io.calmetia.databinding.ActivityDisplayCurrencyBindingImpl;
import io.calmetia.databinding.ActivityFingerprintBindingImpl;
import io.calmetia.databinding.ActivityInputWordsBindingImpl;
import io.calmetia.databinding.ActivityIntroBindingImpl;
import io.calmetia.databinding.ActivityIntroRecoverBindingImpl;
import io.calmetia.databinding.ActivityPaperKeyBindingImpl;
import io.calmetia.databinding.ActivityPaperKeyProveBindingImpl;
import io.calmetia.databinding.ActivityPinBindingImpl;
import io.calmetia.databinding.ActivityPinTemplateBindingImpl;
import io.calmetia.databinding.ActivityQrCodeBindingImpl;
import io.calmetia.databinding.ActivityRecurringPaymentsBindingImpl;
import io.calmetia.databinding.ActivityRestoreBindingImpl;
import io.calmetia.databinding.ActivitySecurityCenterBindingImpl;
import io.calmetia.databinding.ActivitySettingsBindingImpl;
import io.calmetia.databinding.ActivitySpendLimitBindingImpl;
import io.calmetia.databinding.ActivitySyncBlockchainBindingImpl;
import io.calmetia.databinding.ActivityWriteDownBindingImpl;
import io.calmetia.databinding.AssetBindingImpl;
import io.calmetia.databinding.FingerprintDialogContainerBindingImpl;
import io.calmetia.databinding.FragmentBreadPinBindingImpl;
import io.calmetia.databinding.FragmentMenuBindingImpl;
import io.calmetia.databinding.FragmentNotificationBindingImpl;
import io.calmetia.databinding.FragmentReceiveBindingImpl;
import io.calmetia.databinding.FragmentSendBindingImpl;
import io.calmetia.databinding.FragmentTransactionDetailsBindingImpl;
import io.calmetia.databinding.ListItemTransactionBindingImpl;
import io.calmetia.databinding.RecurringPaymentBindingImpl;
import io.calmetia.databinding.TransactionDetailsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance state, so every
 * instance answers the same way and all tables are shared through static fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes, one per handled layout, numbered 1 to 31 with no gaps. Numbering starts at 1
   * because SparseIntArray.get returns 0 for a key it does not hold, so 0 can only mean an unknown
   * layout. A new layout needs the next free number and a matching case in the switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYASSETIMAGE = 1;

  private static final int LAYOUT_ACTIVITYASSETVIDEOPLAYER = 2;

  private static final int LAYOUT_ACTIVITYBREAD = 3;

  private static final int LAYOUT_ACTIVITYDISPLAYCURRENCY = 4;

  private static final int LAYOUT_ACTIVITYFINGERPRINT = 5;

  private static final int LAYOUT_ACTIVITYINPUTWORDS = 6;

  private static final int LAYOUT_ACTIVITYINTRO = 7;

  private static final int LAYOUT_ACTIVITYINTRORECOVER = 8;

  private static final int LAYOUT_ACTIVITYPAPERKEY = 9;

  private static final int LAYOUT_ACTIVITYPAPERKEYPROVE = 10;

  private static final int LAYOUT_ACTIVITYPIN = 11;

  private static final int LAYOUT_ACTIVITYPINTEMPLATE = 12;

  private static final int LAYOUT_ACTIVITYQRCODE = 13;

  private static final int LAYOUT_ACTIVITYRECURRINGPAYMENTS = 14;

  private static final int LAYOUT_ACTIVITYRESTORE = 15;

  private static final int LAYOUT_ACTIVITYSECURITYCENTER = 16;

  private static final int LAYOUT_ACTIVITYSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYSPENDLIMIT = 18;

  private static final int LAYOUT_ACTIVITYSYNCBLOCKCHAIN = 19;

  private static final int LAYOUT_ACTIVITYWRITEDOWN = 20;

  private static final int LAYOUT_ASSET = 21;

  private static final int LAYOUT_FINGERPRINTDIALOGCONTAINER = 22;

  private static final int LAYOUT_FRAGMENTBREADPIN = 23;

  private static final int LAYOUT_FRAGMENTMENU = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 25;

  private static final int LAYOUT_FRAGMENTRECEIVE = 26;

  private static final int LAYOUT_FRAGMENTSEND = 27;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILS = 28;

  private static final int LAYOUT_LISTITEMTRANSACTION = 29;

  private static final int LAYOUT_RECURRINGPAYMENT = 30;

  private static final int LAYOUT_TRANSACTIONDETAILSITEM = 31;

  /**
   * Turns an R.layout resource id, which is a large arbitrary int, into one of the small codes
   * above so the switch can work on constants; sized for the 31 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource with its code. A layout left out here counts as unknown
    // to both getDataBinder methods, which then return null without reading the view at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_asset_image, LAYOUT_ACTIVITYASSETIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_asset_video_player, LAYOUT_ACTIVITYASSETVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bread, LAYOUT_ACTIVITYBREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_currency, LAYOUT_ACTIVITYDISPLAYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_words, LAYOUT_ACTIVITYINPUTWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_recover, LAYOUT_ACTIVITYINTRORECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_key, LAYOUT_ACTIVITYPAPERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_key_prove, LAYOUT_ACTIVITYPAPERKEYPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_template, LAYOUT_ACTIVITYPINTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recurring_payments, LAYOUT_ACTIVITYRECURRINGPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_center, LAYOUT_ACTIVITYSECURITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spend_limit, LAYOUT_ACTIVITYSPENDLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync_blockchain, LAYOUT_ACTIVITYSYNCBLOCKCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_down, LAYOUT_ACTIVITYWRITEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asset, LAYOUT_ASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_dialog_container, LAYOUT_FINGERPRINTDIALOGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bread_pin, LAYOUT_FRAGMENTBREADPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive, LAYOUT_FRAGMENTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send, LAYOUT_FRAGMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_details, LAYOUT_FRAGMENTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_transaction, LAYOUT_LISTITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurring_payment, LAYOUT_RECURRINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_details_item, LAYOUT_TRANSACTIONDETAILSITEM);
  }

  /**
   * Builds the binding for one inflated root view. The layout id selects the case, and the view's
   * tag must equal the single tag string for that layout, such as layout/fragment_send_0 for
   * fragment_send. A tag that does not match throws instead of returning a binding of the wrong
   * type, and a layout this mapper does not handle gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table yields 0, so the test below fails and the method falls
    // through to return null; R.layout.fragment_send yields 27 and enters the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // need no tag at all.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws a plain RuntimeException, which differs
      // from the IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and either returns a new binding built from
      // component and view or throws, so no case falls through to the next. Trace:
      // R.layout.activity_pin gives code 11, the tag layout/activity_pin_0 matches, and an
      // ActivityPinBindingImpl is returned.
      switch(localizedLayoutId) {
        // The constant string is the receiver of equals, so a tag of another type, such as an
        // Integer, simply fails to match and reaches the throw instead of causing a
        // ClassCastException.
        case  LAYOUT_ACTIVITYASSETIMAGE: {
          if ("layout/activity_asset_image_0".equals(tag)) {
            return new ActivityAssetImageBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString value.
          throw new IllegalArgumentException("The tag for activity_asset_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETVIDEOPLAYER: {
          if ("layout/activity_asset_video_player_0".equals(tag)) {
            return new ActivityAssetVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asset_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREAD: {
          if ("layout/activity_bread_0".equals(tag)) {
            return new ActivityBreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYCURRENCY: {
          if ("layout/activity_display_currency_0".equals(tag)) {
            return new ActivityDisplayCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
          if ("layout/activity_fingerprint_0".equals(tag)) {
            return new ActivityFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTWORDS: {
          if ("layout/activity_input_words_0".equals(tag)) {
            return new ActivityInputWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRORECOVER: {
          if ("layout/activity_intro_recover_0".equals(tag)) {
            return new ActivityIntroRecoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_recover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERKEY: {
          if ("layout/activity_paper_key_0".equals(tag)) {
            return new ActivityPaperKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERKEYPROVE: {
          if ("layout/activity_paper_key_prove_0".equals(tag)) {
            return new ActivityPaperKeyProveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper_key_prove is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIN: {
          if ("layout/activity_pin_0".equals(tag)) {
            return new ActivityPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINTEMPLATE: {
          if ("layout/activity_pin_template_0".equals(tag)) {
            return new ActivityPinTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECURRINGPAYMENTS: {
          if ("layout/activity_recurring_payments_0".equals(tag)) {
            return new ActivityRecurringPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recurring_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCENTER: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new ActivitySecurityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPENDLIMIT: {
          if ("layout/activity_spend_limit_0".equals(tag)) {
            return new ActivitySpendLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spend_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNCBLOCKCHAIN: {
          if ("layout/activity_sync_blockchain_0".equals(tag)) {
            return new ActivitySyncBlockchainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync_blockchain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEDOWN: {
          if ("layout/activity_write_down_0".equals(tag)) {
            return new ActivityWriteDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_down is invalid. Received: " + tag);
        }
        // The equals check is exact: a tag that merely contains layout/asset_0, with extra text
        // before or after it, does not match and reaches the throw below.
        case  LAYOUT_ASSET: {
          if ("layout/asset_0".equals(tag)) {
            return new AssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asset is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINTDIALOGCONTAINER: {
          if ("layout/fingerprint_dialog_container_0".equals(tag)) {
            return new FingerprintDialogContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_dialog_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBREADPIN: {
          if ("layout/fragment_bread_pin_0".equals(tag)) {
            return new FragmentBreadPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bread_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVE: {
          if ("layout/fragment_receive_0".equals(tag)) {
            return new FragmentReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEND: {
          if ("layout/fragment_send_0".equals(tag)) {
            return new FragmentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONDETAILS: {
          if ("layout/fragment_transaction_details_0".equals(tag)) {
            return new FragmentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
        }
        // This method does no inflation; it only wraps the view it is given, so view must already
        // be the inflated root of list_item_transaction when this case is reached.
        case  LAYOUT_LISTITEMTRANSACTION: {
          if ("layout/list_item_transaction_0".equals(tag)) {
            return new ListItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_RECURRINGPAYMENT: {
          if ("layout/recurring_payment_0".equals(tag)) {
            return new RecurringPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recurring_payment is invalid. Received: " + tag);
        }
        // Last of the 31 cases. Adding a layout means a new code constant, a put in the static
        // block at the top, a case here and a tag entry in InnerLayoutIdLookup, all using the same
        // layout name; a gap in any one of them makes one lookup direction answer null or 0.
        case  LAYOUT_TRANSACTIONDETAILSITEM: {
          if ("layout/transaction_details_item_0".equals(tag)) {
            return new TransactionDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_details_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout code is 0, because every case inside the switch either returns
    // or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It checks the tag of the
   * first view for a known layout but never constructs a binding: every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same lookup as the single-view method; a layout not in the table skips the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, since no branch in this method builds a binding.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id, answering 0 for a null tag or
   * for a tag not in InnerLayoutIdLookup; for example layout/asset_0 yields R.layout.asset.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null test on the result is needed before unboxing, since HashMap.get returns null for an
    // unknown key and unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding field id into its property name through InnerBrLookup, for example 1
   * into confirmPin; an id not in the table gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list with one entry, a base adapters mapper from the androidx data binding library,
   * created afresh on each call; the list is sized for that single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the field id to name table. Java initializes a nested class on its first
   * use, so the 75 entries are built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 76 is only a sizing hint; the table holds ids 0 through 74.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(76);

    static {
      // Id 0 is _all, the data binding library's id for a change to every property at once; ids 1
      // to 74 each name one property.
      sKeys.put(0, "_all");
      sKeys.put(1, "confirmPin");
      sKeys.put(2, "date");
      sKeys.put(3, "isoButtonText");
      sKeys.put(4, "maxSendVisibility");
      sKeys.put(5, "data");
      sKeys.put(6, "assetAddress");
      sKeys.put(7, "fee");
      sKeys.put(8, "iSOTextColor");
      sKeys.put(9, "memo");
      sKeys.put(10, "balanceText");
      sKeys.put(11, "cancelButtonLabel");
      sKeys.put(12, "pageChangeListener");
      sKeys.put(13, "editorActionListener");
      sKeys.put(14, "feeText");
      sKeys.put(15, "adapter");
      sKeys.put(16, "showSendWaiting");
      sKeys.put(17, "word1");
      sKeys.put(18, "numberOfHolders");
      sKeys.put(19, "word3");
      sKeys.put(20, "bRKeyboardColor");
      sKeys.put(21, "word2");
      sKeys.put(22, "word5");
      sKeys.put(23, "word4");
      sKeys.put(24, "completed");
      sKeys.put(25, "assetDescription");
      sKeys.put(26, "word7");
      sKeys.put(27, "word6");
      sKeys.put(28, "textColor");
      sKeys.put(29, "sent");
      sKeys.put(30, "word9");
      sKeys.put(31, "word8");
      sKeys.put(32, "displayAmount");
      sKeys.put(33, "requestButtonVisibility");
      sKeys.put(34, "fiatAmount");
      sKeys.put(35, "showKeyboard");
      sKeys.put(36, "isoText");
      sKeys.put(37, "focusListener");
      sKeys.put(38, "textWatcher");
      sKeys.put(39, "dandelionText");
      sKeys.put(40, "balanceTextColor");
      sKeys.put(41, "amountEditTextColor");
      sKeys.put(42, "word11");
      sKeys.put(43, "icon");
      sKeys.put(44, "editorAction");
      sKeys.put(45, "word12");
      sKeys.put(46, "description");
      sKeys.put(47, "word10");
      sKeys.put(48, "title");
      sKeys.put(49, "transactionID");
      sKeys.put(50, "cryptoAmount");
      sKeys.put(51, "assetId");
      sKeys.put(52, "feeTextColor");
      sKeys.put(53, "pagerAdapter");
      sKeys.put(54, "recipientAddress");
      sKeys.put(55, "assetInfo");
      sKeys.put(56, "amount");
      sKeys.put(57, "address");
      sKeys.put(58, "totalSupply");
      sKeys.put(59, "transactionNumber");
      sKeys.put(60, "bRButtonBackgroundRedId");
      sKeys.put(61, "toFrom");
      sKeys.put(62, "message");
      sKeys.put(63, "timeStamp");
      sKeys.put(64, "arrowIcon");
      sKeys.put(65, "sentReceivedIcon");
      sKeys.put(66, "assetImage");
      sKeys.put(67, "assetQuantity");
      sKeys.put(68, "dandelionChecked");
      sKeys.put(69, "uTXOCount");
      sKeys.put(70, "callback");
      sKeys.put(71, "assetName");
      sKeys.put(72, "time");
      sKeys.put(73, "secondaryButtonLabel");
      sKeys.put(74, "shareVisibility");
    }
  }

  /**
   * Static holder for the tag to layout id map used by getLayoutId, built on first access like
   * InnerBrLookup; its keys are exactly the 31 tag strings that the switch in getDataBinder
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids boxed as Integer; lookups are exact string
     * matches, with no trimming or case folding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag has the form layout/ followed by the layout name and _0, and must stay identical
      // to the string in the matching case of getDataBinder, or a tag accepted there would map
      // back to 0 here.
      sKeys.put("layout/activity_asset_image_0", R.layout.activity_asset_image);
      sKeys.put("layout/activity_asset_video_player_0", R.layout.activity_asset_video_player);
      sKeys.put("layout/activity_bread_0", R.layout.activity_bread);
      sKeys.put("layout/activity_display_currency_0", R.layout.activity_display_currency);
      sKeys.put("layout/activity_fingerprint_0", R.layout.activity_fingerprint);
      sKeys.put("layout/activity_input_words_0", R.layout.activity_input_words);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_intro_recover_0", R.layout.activity_intro_recover);
      sKeys.put("layout/activity_paper_key_0", R.layout.activity_paper_key);
      sKeys.put("layout/activity_paper_key_prove_0", R.layout.activity_paper_key_prove);
      sKeys.put("layout/activity_pin_0", R.layout.activity_pin);
      sKeys.put("layout/activity_pin_template_0", R.layout.activity_pin_template);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_recurring_payments_0", R.layout.activity_recurring_payments);
      sKeys.put("layout/activity_restore_0", R.layout.activity_restore);
      sKeys.put("layout/activity_security_center_0", R.layout.activity_security_center);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_spend_limit_0", R.layout.activity_spend_limit);
      sKeys.put("layout/activity_sync_blockchain_0", R.layout.activity_sync_blockchain);
      sKeys.put("layout/activity_write_down_0", R.layout.activity_write_down);
      sKeys.put("layout/asset_0", R.layout.asset);
      sKeys.put("layout/fingerprint_dialog_container_0", R.layout.fingerprint_dialog_container);
      sKeys.put("layout/fragment_bread_pin_0", R.layout.fragment_bread_pin);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_receive_0", R.layout.fragment_receive);
      sKeys.put("layout/fragment_send_0", R.layout.fragment_send);
      sKeys.put("layout/fragment_transaction_details_0", R.layout.fragment_transaction_details);
      sKeys.put("layout/list_item_transaction_0", R.layout.list_item_transaction);
      sKeys.put("layout/recurring_payment_0", R.layout.recurring_payment);
      sKeys.put("layout/transaction_details_item_0", R.layout.transaction_details_item);
    }
  }
}
