/*
 * Collects card details through a cardholder name field and three input fields (number, MM/YY
 * expiry, CVC). When the session user already has a payment option, it shows that option read-only
 * with an edit button instead. In input mode, text watchers format what is typed. Focus changes
 * and completed entries move a highlight between three label views, tracked in _selectedElement,
 * and a completed number slides the number field left by _cardNumberOffset. Scans go through
 * launchScanIntent and handleScanCardCallback, after which onCameraScanCompleted types the values
 * in one character at a time. getCreditCardInfo reads the fields plus the parsed _month and _year.
 */
package dk.brarono.dorviren.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;
import dk.dorviren.entities.User;
import dk.dorviren.entities.subscription.PaymentOption;
import dk.brarono.dorviren.ui.SimpleTextWatcher;

import app.session.CardIconResolver;
import app.session.ObjectChecks;
import app.session.UserSession;

import com.payment.card.info.CreditCardInfo;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Date;

/**
 * View for handling input of credit card data via text fields and/or scan of the card.
 * <p>
 * The owner should call the static handleScanCardCallback method from onActivityResult when the request code
 * matches the one passed to launchScanIntent. The scan result is then passed on via the ResultCreditCardListener interface.
 */
public class InputCreditCardView extends BaseLayoutView implements PaymentOption.ResultCreditCardListener {

	/**
	 * Length of a complete formatted number: 16 digits plus the 3 spaces inserted at
	 * _spacePositions, e.g. "1234 5678 9012 3456".
	 */
	private static final int CREDIT_CARD_POSITION = 19;

	public static int SCAN_REQUEST_CODE = 208;

	@BindView(R.id.cardholderNameField) protected EditText cardholderNameField;
	@BindView(R.id.scanCard) protected TextView scanCard;
	@BindView(R.id.editCard) protected TextView editCard;
	@BindView(R.id.infoNumber) protected TextView infoNumber;
	@BindView(R.id.infoMonthYear) protected TextView infoMonthYear;
	@BindView(R.id.infoCVC) protected TextView infoCVC;
	@BindView(R.id.cardInputField) protected EditText cardInputField;
	@BindView(R.id.monthYearInputField) protected EditText monthYearInputField;
	@BindView(R.id.cvcInputField) protected EditText cvcInputField;
	@BindView(R.id.infoOverlay) protected LinearLayout infoOverlay;

	/**
	 * Label currently drawn in the selected color; infoTransition fades it out and replaces it,
	 * and the focus listeners compare against it to avoid repeating a transition.
	 */
	private TextView _selectedElement;
	private TextAnimator _toSelected;
	private TextAnimator _fromSelected;
	/**
	 * Pixel width of the first 15 formatted characters, measured when the number reaches 19
	 * characters; the field slides left by this much so only the last group stays in view, and
	 * slides back from it on refocus.
	 */
	private float _cardNumberOffset;
	private User _user;
	/**
	 * Text lengths at which the number watcher inserts or drops a space, also used by
	 * WriteTextAnimator; each is one more than the index of its space, so "12345" becomes "1234
	 * 5".
	 */
	private ArrayList<Integer> _spacePositions = new ArrayList<Integer>() {
		{
			add(5); add(10); add(15);
		}
	};
	/**
	 * Expiry parts parsed by MonthYearValidator; both stay -1 until a month or full MM/YY is
	 * accepted, and clean resets them when the field is emptied.
	 */
	private int _month = -1;
	private int _year = -1;
	/**
	 * Set by the edit button so the next input-mode initialize clears the saved card's text, icon
	 * and disabled state.
	 */
	private boolean _wasEditClicked = false;

	/**
	 * Sets up the view, showing the user's saved credit card if there is one.
	 *
	 * @param listener
	 */
	public void initialize(InputCreditCardListener listener) {
	    initialize(listener, false);
	}

	/**
	 * It is possible to send a boolean indicating whether the user (If any) credit card should be ignored
	 * (aka not shown) when setting up the view.
	 *
	 * @param listener
	 * @param keepCard true to ignore the user credit card (aka keep the card input)
	 */
	public void initialize(final InputCreditCardListener listener, final boolean keepCard) {
		// Reference for simple setting of text color.
		_selectedElement = infoNumber;
		_user = UserSession.getUser();
		// The user is read from UserSession on each call, so a later initialize reflects the
		// current session user and payment option.
		if (keepCard || ObjectChecks.isNull(_user) || ObjectChecks.isNull(_user.getPaymentOption())) {
			if (_wasEditClicked) {
				cardInputField.setText("");
				monthYearInputField.setText("");
				cvcInputField.setText("");
				cardInputField.setCompoundDrawables(null, null, null, null);
				cardInputField.setEnabled(true);
			}
			editCard.setVisibility(View.GONE);
			cardholderNameField.setVisibility(VISIBLE);
			scanCard.setVisibility(VISIBLE);
			// _toSelected animates a label from inactive to selected color and bolds it;
			// _fromSelected does the reverse and sets the normal typeface.
			final int selectedTextColor = getResources().getColor(R.color.brand_third_color_text);
			final int selectedTextColorInactive = getResources().getColor(R.color.brand_fourth_color_text);
			_toSelected = new TextAnimator(selectedTextColorInactive, selectedTextColor, true);
			_fromSelected = new TextAnimator(selectedTextColor, selectedTextColorInactive, false);
			scanCard.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onScanCardClicked();
				}
			});
			// The cursor is hidden and each click moves the selection to the end, so typing always
			// appends; the formatting watchers judge by total length and also reset the selection
			// to the end.
			final OnClickListener editTextClickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					EditText editText = (EditText) v;
					editText.setSelection(editText.getText().length());
				}
			};
			cardInputField.setCursorVisible(false);
			cardInputField.setOnClickListener(editTextClickListener);
			monthYearInputField.setCursorVisible(false);
			monthYearInputField.setOnClickListener(editTextClickListener);
			cvcInputField.setCursorVisible(false);
			cvcInputField.setOnClickListener(editTextClickListener);
			// Format the card number with spaces while it is typed.
			cardInputField.addTextChangedListener(_cardNumberValidator);
			// When another label is highlighted, focusing the slid-away number field slides it
			// back from -_cardNumberOffset to 0 over 200 ms (offset 300 gives margin -150
			// halfway), hides the overlay and highlights infoNumber without forcing the keyboard.
			cardInputField.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus && !_selectedElement.equals(infoNumber)) {
						Animation a = new Animation() {
							@Override
							protected void applyTransformation(float interpolatedTime, Transformation t) {
								RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) cardInputField.getLayoutParams();
								p.leftMargin = (int) (-_cardNumberOffset + (_cardNumberOffset * interpolatedTime));
								cardInputField.setLayoutParams(p);
							}
						};
						a.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
								infoOverlay.setVisibility(GONE);
								infoTransition(infoNumber, cardInputField, false);
							}
							@Override
							public void onAnimationEnd(Animation animation) { }
							@Override
							public void onAnimationRepeat(Animation animation) { }
						});
						a.setDuration(200);
						a.setFillAfter(true);
						cardInputField.startAnimation(a);
						RelativeLayout parentLayout = (RelativeLayout)cardInputField.getParent();
						parentLayout.invalidate();
					}
				}
			});
			monthYearInputField.addTextChangedListener(new MonthYearValidator(monthYearInputField) {
				@Override
				public void onMonthYearEntered(int month, int year) {
					infoTransition(infoCVC, cvcInputField, true);
				}
			});
			monthYearInputField.setOnFocusChangeListener(new FocusAnimChangeListener(infoMonthYear));
			cvcInputField.setOnFocusChangeListener(new FocusAnimChangeListener(infoCVC));
		} else {
			// Saved-card mode: the field shows the option's name with its card icon and is
			// disabled, and scanning is hidden.
			cardholderNameField.setVisibility(GONE);
			cardInputField.setText(_user.getPaymentOption().getName());
			cardInputField.setCompoundDrawablesWithIntrinsicBounds(
			    getResources().getDrawable(CardIconResolver.getCardIconResource(_user.getPaymentOption())), null, null, null);
			cardInputField.setEnabled(false);
			editCard.setVisibility(VISIBLE);
			editCard.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The card input is cleared on the next initialize once the user clicks on the edit card button.
					listener.onEditCardClicked();
					_wasEditClicked = true;
				}
			});
			scanCard.setVisibility(GONE);
		}
	}

	/**
	 * Starts the card.io scanner requiring expiry, cardholder name and CVV but no postal code; the
	 * result returns to the activity's onActivityResult under requestCode.
	 */
	public static void launchScanIntent(Activity activity, int requestCode) {
		final Intent scanIntent = new Intent(activity, CardIOActivity.class);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
		scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
		activity.startActivityForResult(scanIntent, requestCode);
	}

	/**
	 * _selectedElement is updated before showKeyBoard requests focus, so the
	 * FocusAnimChangeListener fired by that focus finds its label already selected and does not
	 * run the transition again.
	 */
	private void infoTransition(TextView toSelected, EditText focusOnView, boolean showKeyBoard) {
		_fromSelected.startColorAnimator(190, _selectedElement);
		_toSelected.startColorAnimator(190, toSelected);
		_selectedElement = toSelected;
		if (showKeyBoard) {
			showKeyBoard(focusOnView);
		}
	}

	private void showKeyBoard(final EditText view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * A null intent, or one without a scan result extra, is reported as a cancel.
	 */
	public static void handleScanCardCallback(Intent intent, PaymentOption.ResultCreditCardListener resultListener) {
		if (intent != null && intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
			resultListener.onCameraScanCompleted((
				(CreditCard) intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)));
		} else {
			resultListener.onCameraScanCanceled();
		}
	}

	/**
	 * Spaces are stripped from the number ("1234 5678 9012 3456" becomes "1234567890123456"), a
	 * null name becomes empty, and the two-digit year is offset by 2000 (27 gives "2027"). Month
	 * and year come from the parsed values, not the field text, so with no date entered they read
	 * "-1" and "1999".
	 */
	public CreditCardInfo getCreditCardInfo() {
		final String number = cardInputField.getText().toString().replaceAll("\\s", "");
		CreditCardInfo creditCard = new CreditCardInfo();
		creditCard.setNumber(number);
		creditCard.setName(!ObjectChecks.isNull(cardholderNameField.getText()) ? cardholderNameField.getText().toString() : "");
		creditCard.setCvc(cvcInputField.getText().toString());
		creditCard.setMonth(String.valueOf(_month));
		creditCard.setYear(String.valueOf(_year + 2000));
		creditCard.setDate(new Date());
		return creditCard;
	}

    /**
     * Formats the expiry field as MM/YY while typing and stores the parsed parts in the outer
     * _month and _year; subclasses react to a complete date through onMonthYearEntered.
     */
    private abstract class MonthYearValidator extends SimpleTextWatcher {

        private final EditText _view;
        private boolean _ignoreNextExecution = false;

        MonthYearValidator(EditText view) {
            _view = view;
        }

        private void clean() {
            _month = -1;
            _year = -1;
        }

        /**
         * Convenience method that sets the text for the EditText
         * and sets the selection.
         *
         * @param val Text to set.
         * @param cursorPosition Index of the newly set text to place the cursor.
         */
        private void setText(String val, int cursorPosition) {
            // Marks any onTextChanged call raised by this rewrite to be skipped.
            _ignoreNextExecution = true;
            _view.setText(val);
            _ignoreNextExecution = false;
            _view.setSelection(cursorPosition);
        }

        @Override
        protected void onTextChanged(String s, boolean userInput) {
            if (_ignoreNextExecution) {
                _ignoreNextExecution = false;
            } else {
                if (TextUtils.isEmpty(s)) {
                    clean();
                } else {
                    // The watcher detaches itself while rewriting and reattaches at the end, so
                    // its own setText calls do not re-enter the switch.
                    _view.removeTextChangedListener(this);
                    final int length = s.length();
                    // One digit above 1 from user input is a whole month: "3" becomes "03/" with
                    // the cursor at 3, while "0" or "1" waits for a second digit. Two user-typed
                    // digits are checked as a month: "12" becomes "12/", while "13" or "00" loses
                    // its last digit. Two digits not flagged as user input drop the last one, so
                    // "03" becomes "0". Five characters such as "03/27" give year 27.
                    switch (length) {
                        case 1:
                            if (userInput) {
                                final int month = Integer.parseInt(s);
                                if (month > 1) {
                                    _month = month;
                                    s = String.format("0%s/", s);
                                    setText(s, length + 2);
                                }
                            }
                            break;
                        case 2:
                            if (userInput) {
                                final int month = Integer.parseInt(s);
                                if (month < 1 || month > 12) {
                                    s = s.substring(0, length -1);
                                    setText(s, length - 1);
                                } else {
                                    _month = month;
                                    s = String.format("%s/", s);
                                    setText(s, length + 1);
                                }
                            } else {
                                s = s.substring(0, length - 1);
                                setText(s, length - 1);
                            }
                            break;
                        case 5:
                            final int year = Integer.parseInt(s.split("/")[1]);
                            _year = year;
                            onMonthYearEntered(_month, _year);
                    }
                    _view.addTextChangedListener(this);
                }
            }
        }

        public abstract void onMonthYearEntered(int month, int year);
    }

    /**
     * Keeps the number grouped in fours. Typing that lands on length 5, 10 or 15 moves the last
     * digit past a new space ("12345" becomes "1234 5"); deleting down to one of those lengths
     * drops the trailing space ("1234 " becomes "1234"). Each rewrite detaches the watcher, moves
     * the cursor to the end, reattaches it, then returns before the completion check.
     */
    private TextWatcher _cardNumberValidator = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void afterTextChanged(Editable s) { }

		@Override
		public void onTextChanged(CharSequence source, int start, int before, int count) {
			final String s = source.toString();
			final int length = s.length();
			final boolean growing = count > before;
			if (growing && _spacePositions.contains(length)) {
				cardInputField.removeTextChangedListener(this);
				cardInputField.setText(s.substring(0, s.length() - 1) + " " + s.substring(s.length() - 1));
				cardInputField.setSelection(cardInputField.getText().length());
				cardInputField.addTextChangedListener(this);
				return;
			} else if (!growing && _spacePositions.contains(length) ) {
				cardInputField.removeTextChangedListener(this);
				cardInputField.setText(s.substring(0, length - 1));
				cardInputField.setSelection(cardInputField.getText().length());
				cardInputField.addTextChangedListener(this);
				return;
			}
			// Full number entered: slide the number aside and move on to the expiry date.
			if (length == CREDIT_CARD_POSITION) {
				_cardNumberOffset = cardInputField.getPaint().measureText(
				    cardInputField.getText().toString().substring(0, CREDIT_CARD_POSITION - 4));
				Animation a = new Animation() {
					@Override
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) cardInputField.getLayoutParams();
						p.leftMargin = - (int) (_cardNumberOffset * interpolatedTime);
						cardInputField.setLayoutParams(p);
					}
				};
				a.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						infoTransition(infoMonthYear, monthYearInputField, false);
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						infoOverlay.setVisibility(VISIBLE);
						showKeyBoard(monthYearInputField);
					}
					@Override
					public void onAnimationRepeat(Animation animation) { }
				});
				a.setDuration(200);
				a.setFillAfter(true);
				cardInputField.startAnimation(a);
				RelativeLayout parentLayout = (RelativeLayout)cardInputField.getParent();
				parentLayout.invalidate();
			}
		}
	};

	@Override
    protected int getLayoutResource() {
	    return R.layout.view_credit_card_input;
    }

	public InputCreditCardView(Context context) {
        super(context);
    }

	public InputCreditCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

    public void setCreditCard(PaymentOption paymentOption) {

    }

	/**
	 * Types a string into a TextView one prefix per _delay milliseconds by reposting
	 * characterAdder on a Handler; calling animateText again drops any pending step and restarts
	 * from an empty prefix.
	 */
	private abstract class WriteTextAnimator {

		private Handler mHandler = new Handler();
		private final TextView _textView;
		private String _text;
		private int _idx;
		private long _delay;

		WriteTextAnimator(final TextView textView) {
			_textView = textView;
		}

		void animateText(String val) {
			_text = val;
			_idx = 0;
			mHandler.removeCallbacks(characterAdder);
			mHandler.postDelayed(characterAdder, _delay);
		}

		void setCharacterDelay(long m) {
			_delay = m;
		}

		/**
		 * Each step shows the next longer prefix, from empty to the whole string, so n characters
		 * take n+1 steps before onFinishedAnimating. For the number field, spaces go in at indexes
		 * 4, 9 and 14, each check using the length after the previous insert: 16 digits grow to
		 * 17, 18, then 19 characters.
		 */
		private Runnable characterAdder = new Runnable() {
			public void run() {
				String t = _text.subSequence(0, _idx++).toString();
				if (_textView == cardInputField && t.length() >= _spacePositions.get(0)) {
					t = t.substring(0, _spacePositions.get(0) - 1) + " " + t.substring(_spacePositions.get(0) - 1);
				}
				if (_textView == cardInputField && t.length() >= _spacePositions.get(1)) {
					t = t.substring(0, _spacePositions.get(1) - 1) + " " + t.substring(_spacePositions.get(1) - 1);
				}
				if (_textView == cardInputField && t.length() >= _spacePositions.get(2)) {
					t = t.substring(0, _spacePositions.get(2) - 1) + " " + t.substring(_spacePositions.get(2) - 1);
				}
				_textView.setText(t);
				if (_idx <= _text.length()) {
					mHandler.postDelayed(characterAdder, _delay);
				} else {
					onFinishedAnimating();
				}
			}
		};

		public abstract void onFinishedAnimating();
	}

	@Override
	public void onCameraScanCanceled() {
	}

	/**
	 * The name is typed at once, and the number is typed with the formatting watcher detached,
	 * since the writer inserts its own spaces. When the number is done, the watcher is reattached,
	 * the field slides back from -_cardNumberOffset to 0, and the expiry is typed as "MM/YY"
	 * (month 3, year 2027 give "03/27"). After that the CVC label is highlighted and the CVV is
	 * typed.
	 */
	@Override
	public void onCameraScanCompleted(CreditCard creditCard) {

		final WriteTextAnimator cardNameWriter = new WriteTextAnimator(cardholderNameField) {
			@Override
			public void onFinishedAnimating() { }
		};
		cardNameWriter.setCharacterDelay(12);
		cardNameWriter.animateText(creditCard.cardholderName);
		final WriteTextAnimator cvcWriter = new WriteTextAnimator(cvcInputField) {
			@Override
			public void onFinishedAnimating() { }
		};
		cvcWriter.setCharacterDelay(12);
		final WriteTextAnimator expiryWriter = new WriteTextAnimator(monthYearInputField) {
			@Override
			public void onFinishedAnimating() {
				infoTransition(infoCVC, cvcInputField, false);
				cvcWriter.animateText(creditCard.cvv);
			}
		};
		expiryWriter.setCharacterDelay(12);
		cardInputField.removeTextChangedListener(_cardNumberValidator);
		final WriteTextAnimator cardNumberWriter = new WriteTextAnimator(cardInputField) {
			@Override
			public void onFinishedAnimating() {
				cardInputField.addTextChangedListener(_cardNumberValidator);
				Animation a = new Animation() {
					@Override
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) cardInputField.getLayoutParams();
						p.leftMargin = (int) (-_cardNumberOffset + (_cardNumberOffset * interpolatedTime));
						cardInputField.setLayoutParams(p);
					}
				};
				a.setDuration(200);
				a.setFillAfter(true);
				cardInputField.startAnimation(a);
				RelativeLayout parentLayout = (RelativeLayout)cardInputField.getParent();
				parentLayout.invalidate();
				infoTransition(infoMonthYear, monthYearInputField, false);
				expiryWriter.animateText((creditCard.expiryMonth < 10 ?
					"0" + creditCard.expiryMonth : String.valueOf(creditCard.expiryMonth)) + "/" + (creditCard.expiryYear % 100));
			}
		};
		cardNumberWriter.setCharacterDelay(12);
		cardNumberWriter.animateText(creditCard.cardNumber);
	}

	/**
	 * Number-only result: typed with the formatting watcher detached, then reattached, with no
	 * slide and no move on to the expiry.
	 */
	@Override
	public void onCameraScanCompleted(String cardNumber) {
		cardInputField.removeTextChangedListener(_cardNumberValidator);
		final WriteTextAnimator cardNumberWriter = new WriteTextAnimator(cardInputField) {
			@Override
			public void onFinishedAnimating() {
				cardInputField.addTextChangedListener(_cardNumberValidator);
			}
		};
		cardNumberWriter.setCharacterDelay(12);
		cardNumberWriter.animateText(cardNumber);
	}

	/**
	 * Highlights its label when the field gains focus and that label is not already selected, then
	 * forces the keyboard onto the field.
	 */
	private class FocusAnimChangeListener implements OnFocusChangeListener {

		private final TextView _infoView;

		FocusAnimChangeListener(TextView toSelected) {
			_infoView = toSelected;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && !_selectedElement.equals(_infoView)) {
                infoTransition(_infoView, (EditText)v, true);
            }
		}
	}

	/**
	 * Animates a label's text color between two fixed colors; ArgbEvaluator blends each channel
	 * separately instead of interpolating the packed int. At the end the label turns bold when
	 * selected and normal otherwise.
	 */
	private class TextAnimator {

		private final int _start;
		private final int _end;
		private final boolean _gettingSelected;

		TextAnimator(int start, int end, boolean gettingSelected) {
			_start = start;
			_end = end;
			_gettingSelected = gettingSelected;
		}

		void startColorAnimator(int duration, final TextView view) {
			// The update and end listeners use the captured view parameter, so overlapping
			// transitions each finish on their own label.
			ValueAnimator colorAnimation = ValueAnimator.ofInt(_start, _end);
			colorAnimation.setDuration(duration);
			colorAnimation.setEvaluator(new ArgbEvaluator());
			colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					view.setTextColor((Integer) animator.getAnimatedValue());
				}
			});
			colorAnimation.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					view.setTypeface(_gettingSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
				}
			});
			colorAnimation.start();
		}
	}

	/**
	 * Receives clicks from the scan button and the saved card's edit button, wired in initialize.
	 */
	public interface InputCreditCardListener {

		void onScanCardClicked();
		void onEditCardClicked();
	}
}
