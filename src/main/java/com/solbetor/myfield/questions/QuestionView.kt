/*
 * Walks an operator through a daily questionnaire one step at a time inside a card. An optional
 * start-time step comes first, then one step per question, an optional paid-breaks step and a
 * final-notes step. loadQuestions supplies the DailyQuestionContainer, and bindCurrentQuestion
 * maps the zero-based currentStep to a QuestionSteps value that decides which widgets show and how
 * the prev and next buttons look. Every edit (yes/no, long answer, note, start time, paid breaks)
 * is written straight to QuestionDao on an RxJava IO thread, while displayed values are read back
 * only from the container last passed to loadQuestions. Moving forward first runs the container's
 * validation, and closing or finishing is reported through QuestionViewCallbacks.
 */
package com.solbetor.myfield.questions

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.solbetor.myfield.R
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.dao.HourEntryDao
import com.solbetor.myfield.database.dao.QuestionDao
import com.solbetor.myfield.database.entities.DailyQuestion
import com.solbetor.myfield.database.entities.QuestionType
import com.solbetor.myfield.databinding.ViewQuestionControlBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.inject.modules.IoDispatcher
import com.solbetor.myfield.inject.modules.MainDispatcher
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate

class QuestionView : CardView {

    constructor(context: Context) : super(context) {
        initialize(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    /**
     * True only when clock-in is not required and the view is not in signature mode; it adds the
     * START_TIME step at index 0 and shifts every question index down by one.
     */
    private var showStartTime = false
    private var signatureMode = false

    private lateinit var binding: ViewQuestionControlBinding

    private var currentStep = 0 // zero-based
    /**
     * Answer row for the question on screen, set only by the QUESTION branch of
     * bindCurrentQuestion and cleared on every other step, so the yes/no and long-answer handlers
     * do nothing off a question step.
     */
    private var currentAnswer: DailyQuestion? = null
    /**
     * Step type shown by the previous bind; FINAL_NOTES reads it to decide whether to overwrite
     * the note field.
     */
    private var lastBoundStep: QuestionSteps? = null

    private var listener: QuestionViewCallbacks? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * Stays null until loadQuestions runs; most handlers and bindCurrentQuestion return early
     * while it is null.
     */
    private var questionContainer: DailyQuestionContainer? = null;


    private fun initialize(context: Context, attrs: AttributeSet? = null) {
        // Injection must come first because preferences is read a few lines below to compute
        // showStartTime.
        Dagger.getBaseComponent(context).inject(this)

        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.QuestionView, 0, 0)
        signatureMode = attr.getBoolean(R.styleable.QuestionView_signatureMode, false)
        showStartTime = preferences.requireClockIn().not() && !signatureMode

        binding = ViewQuestionControlBinding.inflate(LayoutInflater.from(context), this)

        handleSignatureViews(signatureMode)
        binding.questionPrevButton.setOnClickListener { onPrevClick() }
        binding.questionNextButton.setOnClickListener { onNextClick() }
        binding.submitSignatureButton.setOnClickListener { listener?.onQuestionsAnswered() }
        binding.questionStartTimeButton.setOnClickListener { onStartTimeClicked() }
        binding.questionYes.setOnClickListener { onYesClicked() }
        binding.questionNo.setOnClickListener { onNoClicked() }
        // Spinner position 0 is the "N/A" entry and maps to null; any other position maps to
        // position minus one, so position 3 (label "2") stores 2 paid breaks.
        binding.paidBreaksSpinner.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onPaidBreaksChanged(if (position == 0) null else position-1)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }

        val paidBreaksAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            arrayListOf("N/A", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
        )
        binding.paidBreaksSpinner.adapter = paidBreaksAdapter

        // Each keystroke in the long-answer field goes to onAnswerTextChanged, which decides
        // whether the change needs a database write.
        binding.questionLongAnswerText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAnswerTextChanged(s)
            }
        })

        binding.questionNoteText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onFinalNotesChanged(s)
            }
        })

        // The styled attributes are released only after signatureMode has been read from them.
        attr.recycle()
    }

    /**
     * Shows or hides the signature area as a group; click listeners are attached only when it is
     * shown, so outside signature mode tapping there opens nothing.
     */
    private fun handleSignatureViews(shouldBeVisible: Boolean){
        val visibiltyCode = if(shouldBeVisible) View.VISIBLE else View.GONE
        binding.signatureGroup.visibility = visibiltyCode
        binding.tapToSignLabel.visibility = visibiltyCode
        binding.signatureButtonLayout.visibility = visibiltyCode
        if (shouldBeVisible){
            binding.signatureButtonLayout.setOnClickListener { onSignatureClicked() }
            binding.tapToSignLabel.setOnClickListener { onSignatureClicked() }
        }
    }

    // region -- Public methods --
    fun setListener(l: QuestionViewCallbacks){
        listener = l
    }

    fun setFragmentManager(manager: FragmentManager){
        fragmentManager = manager
    }

    /**
     * Jumps back to the first step and passes true so the step indicator's count is reset before
     * moving.
     */
    fun resetToStart() {
        currentStep = 0
        bindCurrentQuestion(true)
    }

    /**
     * Stores the container and refreshes the whole view; the signature area is only touched in
     * signature mode.
     */
    fun loadQuestions(container: DailyQuestionContainer){
        questionContainer = container
        if (signatureMode){
            // Without a stored signature the submit button stays disabled and the tap-to-sign
            // prompt replaces the image.
            if (container.status.signatureUri == null){
                binding.signatureButton.setImageDrawable(null)
                binding.signatureButton.visibility = View.GONE
                binding.tapToSignLabel.visibility = View.VISIBLE
                binding.submitSignatureButton.isEnabled = false
                binding.submitSignatureButton
                    .setBackgroundResource(R.drawable.background_disabled_button)
            } else {
                binding.submitSignatureButton.isEnabled = true
                binding.submitSignatureButton
                    .setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                binding.signatureButton.visibility = View.VISIBLE
                binding.tapToSignLabel.visibility = View.GONE
                // Loads the stored signature image at 1000 pixels wide while keeping its original
                // height.
                Glide.with(context)
                    .load(Uri.parse(container.status.signatureUri))
                    .override(1000, Target.SIZE_ORIGINAL) /* Width, Height */
                    .into(binding.signatureButton)
            }
        }
        // The new container may have fewer questions than the old one; for example currentStep 5
        // with a new total of 4 steps falls back to step 0.
        if (this.currentStep >= getNumberOfSteps()) currentStep = 0
        // With a single step there is nothing to page through, so the step indicator is hidden; in
        // signature mode the submit signature button takes the place of next and prev.
        if (getNumberOfSteps() == 1)
        {
            binding.questionStepControl.visibility = View.GONE
            // If the button is the sign button there's no reason to show these.
            if (signatureMode){
                binding.questionNextButton.visibility = View.GONE
                binding.questionPrevButton.visibility = View.GONE
            } else {
                binding.questionNextButton.visibility = View.VISIBLE
                binding.questionPrevButton.visibility = View.VISIBLE
            }
        }
        else
        {
            binding.questionNextButton.visibility = View.VISIBLE
            binding.questionPrevButton.visibility = View.VISIBLE
            binding.questionStepControl.visibility = View.VISIBLE
            binding.questionStepControl.setStepsNumber(getNumberOfSteps())
            binding.questionStepControl.go(currentStep, true)
        }
        // Passing false keeps the step count set above and moves the indicator with
        // go(currentStep, true).
        bindCurrentQuestion(false)
    }
    // endregion

    // region -- Internal (to class) methods/Private --
    internal fun bindCurrentQuestion(resetting: Boolean){
        // if no container, get out of dodge
        val container = questionContainer ?: return

        // On a reset the indicator's step count is recomputed, and go receives false as its second
        // argument instead of true.
        if (resetting){
            binding.questionStepControl.setStepsNumber(getNumberOfSteps())
        }
        binding.questionStepControl.go(currentStep, !resetting)

        // The previous step type is captured before lastBoundStep is overwritten so FINAL_NOTES
        // can compare against it.
        val previousStep = lastBoundStep
        lastBoundStep = getCurrentStep()
        when(getCurrentStep()){
            QuestionSteps.START_TIME -> {
                currentAnswer = null
                binding.questionPrevButton.setText(R.string.cancel)
                binding.questionPrevButton.isEnabled = true;
                binding.questionNextButton.setText(R.string.next)
                binding.questionNextButton
                    .setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                // Next stays disabled until a start time has been stored for the status.
                binding.questionNextButton.isEnabled = (container.status.startTime != null)
                binding.questionBody.setText(R.string.what_time_did_you_start_working)
                binding.questionRadioGroup.visibility = View.GONE
                binding.questionLongAnswerHolder.visibility = View.GONE
                binding.questionStartTimeButton.visibility = View.VISIBLE
                binding.questionNoteHolder.visibility = View.GONE
                binding.paidBreaksSpinner.visibility = View.GONE

                if (container.status.startTime == null) {
                    binding.questionStartTimeButton.setText(R.string.select_start_time)
                } else {
                    // Shows the stored start time on the button in 12-hour form with an AM/PM
                    // marker.
                    binding.questionStartTimeButton.text = DateTime(container.status.startTime!!).toString("hh:mm aa")
                }
            }

            QuestionSteps.QUESTION -> {
                // Example: with the start-time step shown, currentStep 2 binds question index 1.
                val questionIndex = if (showStartTime) currentStep - 1 else currentStep
                val currentQuestion = container.questions[questionIndex]
                val currentQuestionAnswer = container.answers
                    .firstOrNull { it.questionGuid == currentQuestion.guid }
                val oldAnswer = currentAnswer
                currentAnswer = currentQuestionAnswer
                // currentAnswer is already updated, but when no answer row matches the question
                // the rest of the widgets keep whatever the previous bind left.
                if (currentQuestionAnswer == null) return

                // In signature mode the back button is disabled on the first question
                binding.questionPrevButton
                    .isEnabled = (currentStep != 0 || !signatureMode)
                if (currentStep == 0 && signatureMode){
                    binding.questionPrevButton
                        .setBackgroundResource(R.drawable.background_disabled_button)
                    binding.questionPrevButton
                        .setTextColor(ContextCompat.getColor(context, android.R.color.white))
                } else {
                    binding.questionPrevButton
                        .setBackgroundResource(R.drawable.background_back_button_ripple)
                    binding.questionPrevButton
                        .setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimaryDark)
                        )
                }
                binding.questionPrevButton
                    .setText(if (signatureMode || currentStep != 0) R.string.prev else R.string.cancel)

                // Next is enabled and styled as active only once the answer reports itself
                // answered.
                binding.questionNextButton.isEnabled = currentQuestionAnswer.isAnswered()
                if (currentQuestionAnswer.isAnswered()){
                    binding.questionNextButton
                        .setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                } else {
                    binding.questionNextButton
                        .setBackgroundResource(R.drawable.background_disabled_button)
                }
                binding.questionNextButton.setText(R.string.next)
                binding.questionStartTimeButton.visibility = View.GONE
                binding.questionNoteHolder.visibility = View.GONE
                binding.paidBreaksSpinner.visibility = View.GONE

                binding.questionBody.text = currentQuestion.body

                when(currentQuestion.questionType){
                    QuestionType.YES_NO -> {
                        binding.questionRadioGroup.visibility = View.VISIBLE
                        binding.questionLongAnswerHolder.visibility = View.GONE
                        // Clears the long-answer field so that its watcher, triggered by this
                        // change, sees an empty value.
                        binding.questionLongAnswerText.text = null

                        // A null binaryAnswer leaves both radio buttons unchecked, so an
                        // unanswered yes/no question shows no choice.
                        if (currentQuestionAnswer.binaryAnswer != null){
                            binding.questionYes.isChecked = currentQuestionAnswer.binaryAnswer
                            binding.questionNo.isChecked = !currentQuestionAnswer.binaryAnswer
                        } else {
                            binding.questionRadioGroup.clearCheck()
                        }
                    }

                    QuestionType.LONG_ANSWER -> {
                        binding.questionRadioGroup.visibility = View.GONE
                        binding.questionLongAnswerHolder.visibility = View.VISIBLE
                        // The text is copied in only when the answer row changes, so rebinding the
                        // same question keeps the cursor and whatever is being typed.
                        if (oldAnswer?.guid != currentQuestionAnswer.guid)
                            binding.questionLongAnswerText.setText(currentQuestionAnswer.longAnswer)
                    }
                }
            }

            QuestionSteps.PAID_BREAKS -> {
                currentAnswer = null
                binding.questionPrevButton.setText(R.string.prev)
                binding.questionNextButton.setText(R.string.next)
                // Paid breaks is optional, so next is always enabled here, including when N/A is
                // selected.
                binding.questionNextButton.isEnabled = true
                binding.questionBody.setText(R.string.how_many_paid_breaks_offered)
                binding.questionRadioGroup.visibility = View.GONE
                binding.questionLongAnswerHolder.visibility = View.GONE
                binding.questionStartTimeButton.visibility = View.GONE
                binding.questionNoteHolder.visibility = View.GONE
                binding.paidBreaksSpinner.visibility = View.VISIBLE

                if (container.status.paidBreaks != null){
                    // Inverse of the spinner listener's mapping: 2 stored breaks selects position
                    // 3, and null selects the N/A entry at position 0.
                    binding.paidBreaksSpinner.setSelection(container.status.paidBreaks!! + 1)
                } else {
                    binding.paidBreaksSpinner.setSelection(0)
                }
            }


            QuestionSteps.FINAL_NOTES -> {
                // The note is copied into the field when the previous bind showed another step or
                // nothing. Rebinding final notes itself keeps whatever is being typed.
                currentAnswer = null
                // Back is disabled only when final notes is the first step, for instance in
                // signature mode with no questions.
                binding.questionPrevButton.isEnabled = this.currentStep != 0
                if (currentStep != 0){
                    binding.questionPrevButton
                        .setBackgroundResource(R.drawable.background_back_button_ripple)
                    binding.questionPrevButton
                        .setTextColor(
                            ContextCompat.getColor(context, R.color.colorPrimaryDark)
                        )
                } else {
                    binding.questionPrevButton
                        .setBackgroundResource(R.drawable.background_disabled_button)
                    binding.questionPrevButton
                        .setTextColor(ContextCompat.getColor(context, android.R.color.white))
                }

                // In signature mode final notes is never submitted through next; submission goes
                // through the submit signature button instead.
                binding.questionNextButton.isEnabled = !signatureMode
                if (!signatureMode){
                    binding.questionNextButton.setText(R.string.submit)
                    binding.questionNextButton
                        .setBackgroundResource(R.drawable.background_primary_dark_rounded_button)
                } else {
                    binding.questionNextButton.setText(R.string.next)
                    binding.questionNextButton
                        .setBackgroundResource(R.drawable.background_disabled_button)
                }

                binding.questionBody.setText(R.string.final_notes)
                binding.questionRadioGroup.visibility = View.GONE
                binding.questionLongAnswerHolder.visibility = View.GONE
                binding.questionStartTimeButton.visibility = View.GONE
                binding.questionNoteHolder.visibility = View.VISIBLE
                binding.paidBreaksSpinner.visibility = View.GONE

                if (previousStep != QuestionSteps.FINAL_NOTES)
                    binding.questionNoteText.setText(container.status.note)
            }
        }
    }

    /**
     * Example: 3 questions with paid breaks enabled, outside signature mode and with the start
     * time shown gives 3 + 2 + 1 = 6 steps.
     */
    internal fun getNumberOfSteps(): Int {
        var extra = if (preferences.enablePaidBreaksQuestion() && !signatureMode) 2 else 1  // either last page is final notes or final notes + paid breaks
        if (showStartTime) extra++ // If we ask start start time, increase offset.
        return (questionContainer?.questions?.size ?: 0) + extra
    }

    /**
     * Checks run in order, so START_TIME wins at index 0 and FINAL_NOTES is always the last index;
     * with the 6-step example, index 0 is start time, 1 to 3 are questions, 4 is paid breaks and 5
     * is final notes.
     */
    private fun getCurrentStep(): QuestionSteps{
        return when {
            currentStep == 0 && showStartTime -> QuestionSteps.START_TIME
            currentStep == getNumberOfSteps() - 1 -> QuestionSteps.FINAL_NOTES
            preferences.enablePaidBreaksQuestion() && !signatureMode &&
                    currentStep == getNumberOfSteps() - 2 -> QuestionSteps.PAID_BREAKS
            else -> QuestionSteps.QUESTION

        }
    }

    /**
     * On the first step back means cancel: the listener is told the questions were closed and the
     * step does not change.
     */
    private fun onPrevClick(){
        hideKeyboard()
        if (currentStep == 0){
            listener?.onQuestionsClosed()
        } else {
            currentStep--
            bindCurrentQuestion(false)
        }
    }

    /**
     * Returns without calling either callback when there is no current business unit or no
     * container, so a next click then does nothing.
     */
    fun validateContainer(onValid: () -> Unit, onError: (DailyStatusValidationError, String, LocalDate) -> Unit) {
        val businessUnitId = preferences.currentBusinessUnitId ?: return
        val container = this.questionContainer ?: return

        // Hour entries are read on the injected IO dispatcher, and both callbacks are moved back
        // onto the main dispatcher before they run.
        CoroutineScope(ioDispatcher).launch {
            // Starts from a zero duration and calls plus with the hours of every entry for the
            // business unit on the status date, then passes that duration to the container's
            // validation.
            val currentHours = HcssDuration(0, 0)
            hourEntryDao.getAllHourEntriesForBusinessUnit(businessUnitId, container.status.date).forEach {
                currentHours.plus(it.hours)
            }
            questionContainer?.validateContainer(context, currentHours,
                { CoroutineScope(mainDispatcher).launch { onValid() }},

                { validationError, message -> CoroutineScope(mainDispatcher).launch { onError(validationError, message, container.status.date)}})
        }
    }

    /**
     * Every forward move is gated on validation; on success the last step fires
     * onQuestionsAnswered and any other step advances by one and rebinds.
     */
    private fun onNextClick(){
        validateContainer({
            CoroutineScope(mainDispatcher).launch {
                hideKeyboard()
                val steps = getNumberOfSteps()
                // Example: with 6 steps, next on index 5 (final notes) submits, while next on
                // index 4 moves to final notes.
                if (currentStep >= steps - 1) {
                    listener?.onQuestionsAnswered()
                    // submitted.
                } else {
                    currentStep++
                    bindCurrentQuestion(false)
                }
            }
        }) { validationError, message, localDate ->
            CoroutineScope(mainDispatcher).launch {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    internal fun hideKeyboard(){
        // Does nothing when the view is not hosted directly by an Activity; without a focused view
        // a fresh View supplies the window token.
        val activity = context as? Activity ?: return
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The chosen time is combined with the status date and written together with the current time;
     * the button text only changes once a reloaded container carries the new start time.
     */
    private fun onStartTimeClicked(){
        val status = questionContainer?.status ?: return
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, min ->
            val value = status.date.toDateTimeAtStartOfDay().withTime(hour, min, 0, 0)
            Schedulers.io().scheduleDirect {
                questionDao.setStartTime(value.millis, status.id!!, System.currentTimeMillis())
            }
        }

        if (status.startTime == null){
            // With no start time yet the picker opens at 6:00 in 12-hour mode; otherwise it opens
            // at the stored hour and minute.
            TimePickerDialog(context, timeSetListener, 6, 0, false).show()
        } else {
            val time = DateTime(status.startTime!!)
            TimePickerDialog(context, timeSetListener, time.hourOfDay, time.minuteOfHour, false).show()
        }
    }

    /**
     * Writes only the choice; next becomes enabled after the view is rebound with a container
     * whose answer reflects it.
     */
    private fun onYesClicked(){
        val answer = currentAnswer ?: return
        val guid = answer.guid ?: return

        Schedulers.io().scheduleDirect {
            questionDao.setYesNoAnswer(true, guid)
        }
    }

    private fun onNoClicked(){
        val answer = currentAnswer ?: return
        val guid = answer.guid ?: return

        Schedulers.io().scheduleDirect {
            questionDao.setYesNoAnswer(false, guid)
        }
    }

    /**
     * Blank or null text is stored as null, for example "   " becomes null.
     */
    private fun onAnswerTextChanged(text: CharSequence?) {
        val newAnswer = if (text.isNullOrBlank()) null else text.toString()
        // Skips the write when the text equals the stored answer, which is the case when
        // bindCurrentQuestion copies that answer into the field.
        if (newAnswer == currentAnswer?.longAnswer) return

        // The question index is offset by one when the start time step is shown.
        val localStep = if (showStartTime) currentStep - 1 else currentStep
        val question = questionContainer?.questions?.get(localStep) ?: return
        // The field is also cleared while yes/no questions are bound, and this check keeps that
        // from writing a long answer for them.
        if (question.questionType != QuestionType.LONG_ANSWER) return

        val answer = currentAnswer ?: return
        val guid = answer.guid ?: return

        Schedulers.io().scheduleDirect {
            questionDao.setLongAnswer(newAnswer, guid)
        }
    }

    /**
     * Same blank-to-null rule as long answers, and unchanged notes, including the copy made by
     * bindCurrentQuestion, are not written again.
     */
    private fun onFinalNotesChanged(text: CharSequence?){
        val status = questionContainer?.status ?: return

        val newNote = if (text.isNullOrBlank()) null else text.toString()
        if (newNote == status.note) return

        val statusId = status.id ?: return
        Schedulers.io().scheduleDirect {
            questionDao.setNote(newNote, statusId, System.currentTimeMillis())
        }
    }

    /**
     * Opens the signature dialog for the current status; it needs a saved status id and a fragment
     * manager set through setFragmentManager.
     */
    private fun onSignatureClicked(){
        val status = questionContainer?.status ?: return
        val statusId = status.id ?: return

        val activeFragmentManager = fragmentManager ?: return
        SignatureDialog.newInstance(statusId).show(activeFragmentManager, null)
    }

    /**
     * Receives the spinner value already mapped, so null means N/A and any other value is a count
     * of paid breaks.
     */
    fun onPaidBreaksChanged(newValue: Int?) {
        val status = questionContainer?.status ?: return
        Schedulers.io().scheduleDirect {
            questionDao.setPaidBreaks(newValue, status.id!!, System.currentTimeMillis())
        }
    }

    // endregion

    // region -- Injected properties --
    @Inject lateinit var preferences: OperatorPreferences;
    @Inject lateinit var questionDao: QuestionDao;
    @Inject lateinit var hourEntryDao: HourEntryDao;
    /**
     * The IO dispatcher runs the hour-entry lookup in validateContainer, and the main dispatcher
     * runs every validation callback.
     */
    @Inject @IoDispatcher lateinit var ioDispatcher: CoroutineDispatcher;
    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher;
    // endregion
}
