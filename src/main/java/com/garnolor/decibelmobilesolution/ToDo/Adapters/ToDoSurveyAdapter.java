/*
 * Binds one survey question to a page item: it fills the header labels, then builds answer
 * controls for the question type from stored answer rows, and writes picks and typed replies
 * straight back to the local database as SurveyUserAnswerDT rows. onSetValues fills the labels and
 * hands the question type to createDropDown. createDropDown adds a dropdown row for each dropdown
 * answer and sends each other answer to the radio, checkbox, single-text or multi-text builder.
 * The listeners save or delete rows, then call resetPager, which moves or keeps the pager page and
 * notifies the child fragment's adapter so the controls can be redrawn from those rows.
 * newInstance must run first, because the static activity and fragment it stores are read for
 * resources, dialogs and refreshes.
 */
package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailEmpResponseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailGetSurveyAnswerDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.SurveyUserAnswerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyChildFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_survey_detail)
public class ToDoSurveyAdapter extends ItemViewHolder<SurveyDetailQuestionDT> {
    //Views
    @ViewId(R.id.class_name)
    TextView class_name;
    @ViewId(R.id.dur)
    TextView dur;
    @ViewId(R.id.percent)
    TextView percent;
    @ViewId(R.id.sub_class_name)
    TextView sub_class_name;
    @ViewId(R.id.question_text)
    TextView question_text;
    @ViewId(R.id.edittex_container)
    LinearLayout edit_text_container;
    @ViewId(R.id.write_reply_text)
    EditText write_reply_text;
    @ViewId(R.id.choice_container)
    LinearLayout choice_container;
    @ViewId(R.id.checkbox)
    TextView checkbox;
    @ViewId(R.id.radio)
    TextView radio;
    @ViewId(R.id.linear_1)
    LinearLayout linear_1;
    @ViewId(R.id.linear_2)
    LinearLayout linear_2;
    @ViewId(R.id.relative_1)
    RelativeLayout relative_1;
    /**
     * Shows the getEmpResponseDate value of the first SurveyDetailInfoDT row, so it is the same
     * for every question rather than a per-question value.
     */
    @ViewId(R.id.end)
    TextView end;

    @ViewId(R.id.arrow_previous)
    AppCompatImageView arrow_pre;
    @ViewId(R.id.arrow_next)
    AppCompatImageView arrow_next;
    @ViewId(R.id.post_btn)
    TextView post_btn;

    /**
     * Static, so every holder instance shares it; newInstance sets it, and resources, colors and
     * the dropdown dialog read it. A later newInstance call replaces it for all holders at once.
     */
    static Activity activity;
    static Fragment fragment;


    /**
     * Watcher currently attached to write_reply_text, kept so the next builder can detach it.
     * write_reply_text is reused across binds, so without that removal each bind would stack
     * another watcher that writes rows on every keystroke.
     */
    private TextWatcher replyWatcher;

    public ToDoSurveyAdapter(View itemView) {
        super(itemView);
    }

    /**
     * EasyAdapter is given the holder class and creates the instances itself, so the context each
     * holder needs goes in through the static fields before any binding happens.
     */
    public static Class<ToDoSurveyAdapter> newInstance(Activity _activity, Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;
        return ToDoSurveyAdapter.class;
    }


    /**
     * Runs on each bind. Each label sits in its own try, so a null getter result or a parse
     * failure leaves only that view unchanged and binding carries on.
     */
    @Override
    public void onSetValues(final SurveyDetailQuestionDT item, final PositionInfo positionInfo) {

        try {
            // Header is the position, a dot and the class title; for position 3 it reads "3. "
            // followed by the title.
            class_name.setText(item.getPositionItem()+". "+item.getClassTitle());
        } catch (Exception e) {
        }

        try {
            dur.setText(item.getQuestionTypeDescription());
        } catch (Exception e) {
        }

        try {
            percent.setText(item.getSurveyDonePercentage());
        } catch (Exception e) {
        }

        try {
            // The date is read from the first SurveyDetailInfoDT row and written as month, then
            // date, then year.
            DateTimeDT dateTimeDT = new DateTimeDT(DataSupport.findFirst(SurveyDetailInfoDT.class).getEmpResponseDate());
            end.setText(dateTimeDT.getMonth()+" "+ dateTimeDT.getDate()+", "+dateTimeDT.getYear());
        } catch (Exception e) {
        }

        try {
            sub_class_name.setText(item.getSubClassName());
        } catch (Exception e) {
        }

        try {
            question_text.setText(item.getQuestionText());
        } catch (Exception e) {
        }


        try {
            // Types other than 3 hide the free-text box first, and the radio and checkbox builders
            // show it again when a saved answer needs free text. Type 3 leaves the box alone
            // because creatEditText shows it. An unlisted type builds no controls, and a null type
            // throws into the empty catch.
            if (item.getQuestionType().equals("1")) {

                edit_text_container.setVisibility(View.GONE);
                createDropDown(choice_container,item.getQuestionType());


            } else if (item.getQuestionType().equals("2")) {
                edit_text_container.setVisibility(View.GONE);
                createDropDown(choice_container,item.getQuestionType());


            } else if (item.getQuestionType().equals("3")) {
                createDropDown(choice_container,item.getQuestionType());


            } else if (item.getQuestionType().equals("4")) {
                edit_text_container.setVisibility(View.GONE);

                createDropDown(choice_container,item.getQuestionType());



            } else if (item.getQuestionType().equals("5")) {
                edit_text_container.setVisibility(View.GONE);
                createDropDown(choice_container,item.getQuestionType());



            }
        } catch (Exception e) {
        }
        // Outside the try, so the arrows are wired even when building the answer controls failed.
        setPreNextBtnLogic();

    }

    /**
     * Builds one RadioGroup with a button for each non-dropdown answer and checks the button whose
     * answer index has a saved row. Each button's id is its position in the question's full answer
     * list, and the checked listener uses that id to find the answer again.
     */
    private void createRadioButton(LinearLayout container_view) {
        // Sized to the full answer list. Slots for dropdown answers stay null because the loop
        // skips them. Example: answers [dropdown, A, B] give A id 1 and B id 2, and rb[0] stays
        // null.
        final RadioButton[] rb = new RadioButton[DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).size()];
        RadioGroup rg = new RadioGroup(getContext()); //create the RadioGroup
        rg.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).size(); i++) {
            if (DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getIsDDl().equalsIgnoreCase("True")) {
                continue;
            }
            rb[i] = new RadioButton(getContext());
            rb[i].setText(" "+DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getAnswerText());
            rb[i].setId(i);
            // A saved row with this question and this answer's index marks the button checked.
            // This happens before the group listener is set, so restoring the state saves nothing.
            if (DataSupport.where("QuestionId =  ? AND UserAnswer = ?",getItem().getQuestionIndex(),DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getAnswerIndex()).find(SurveyUserAnswerDT.class).size()>0){
                rb[i].setChecked(true);

                // The reply box opens only when the answer's free-text flag is "true", compared
                // case-insensitively.
                if (DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getIsFreeTextReq().equalsIgnoreCase("true")){
                    edit_text_container.setVisibility(View.VISIBLE);
                    // One reply watcher per holder: the earlier one is taken off before the prefill.
                    if (replyWatcher != null) {
                        write_reply_text.removeTextChangedListener(replyWatcher);
                    }
                    // Prefills the box with the response text of the question's rows; when several
                    // rows have text, the last one found wins. It runs after the old watcher is
                    // removed and before the new one is added, so the prefill writes nothing.
                    for (SurveyUserAnswerDT surveyUserAnswerDT : DataSupport.where("QuestionId = ? ",getItem().getQuestionIndex()).find(SurveyUserAnswerDT.class)) {
                        if (!surveyUserAnswerDT.getResponseAnswerText().isEmpty()){
                        write_reply_text.setText(""+surveyUserAnswerDT.getResponseAnswerText());
                        Logger.d("item_"+surveyUserAnswerDT.getResponseAnswerText());
                        }
                    }
                    replyWatcher = new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                                // On each change, each row of the question whose answer is flagged
                                // as needing free text gets the typed text and is saved; rows for
                                // other answers are left as they are.
                                for (SurveyUserAnswerDT surveyUserAnswerDT : new ArrayList<SurveyUserAnswerDT>(DataSupport.where("QuestionId = ? ",getItem().getQuestionIndex()).find(SurveyUserAnswerDT.class))) {
                                    if (DataSupport.where("questionIndex = ? AND answerIndex = ?",surveyUserAnswerDT.getQuestionId(),surveyUserAnswerDT.getUserAnswer()).findFirst(SurveyDetailGetSurveyAnswerDT.class).getIsFreeTextReq().equalsIgnoreCase("true")) {
                                    surveyUserAnswerDT.setResponseAnswerText(editable.toString());
                                    surveyUserAnswerDT.save();
                                    Logger.d("item" + surveyUserAnswerDT.getResponseAnswerText());
                                    }
                                }

                        }
                    };
                    write_reply_text.addTextChangedListener(replyWatcher);

                }


            }else {
                rb[i].setChecked(false);
            }
            rg.addView(rb[i]); //the RadioButtons are added to the radioGroup instead of the layout
        }
        // Only RadioGroup children are removed before adding, so dropdown rows already in the
        // container stay in place.
        removeChoiceViews(container_view, RadioGroup.class);
        container_view.addView(rg);
        // Attached after the buttons are added and checked, so building the group triggers no
        // saves.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                String freetext = "";
                try {
                   // checkedId is the answer's list position set by setId(i). Any response text
                   // already saved for this answer is kept. With no row, get(0) throws and the
                   // catch falls back to the SurveyDetailEmpResponseDT answer text at the same
                   // position; if that also fails, the text stays empty.
                   String answer_index = DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(checkedId).getAnswerIndex();
                   freetext = DataSupport.where("QuestionId =  ? AND UserAnswer = ?",getItem().getQuestionIndex(),answer_index).find(SurveyUserAnswerDT.class).get(0).getResponseAnswerText();

                }catch (Exception e){
                    try {
                        freetext = DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailEmpResponseDT.class).get(checkedId).getAnswerText();
                    }catch (Exception ex){

                    }
                }

                // Clears every stored row for the question before saving, so a single-choice
                // question keeps at most one answer.
                DataSupport.deleteAll(SurveyUserAnswerDT.class,"QuestionId =  ? ",getItem().getQuestionIndex());


                // The new row stores the answer index as UserAnswer and the carried-over text as
                // the response.
                new SurveyUserAnswerDT(
                        getItem().getQuestionIndex(),
                        getItem().getQuestionType(),
                        DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(checkedId).getAnswerIndex(),
                        freetext
                ).save();


                try {
                    // Logs every stored answer row for debugging; any failure here is ignored.
                    for (SurveyUserAnswerDT surveyUserAnswerDT : DataSupport.findAll(SurveyUserAnswerDT.class)) {
                        Logger.d("Question_id = "+surveyUserAnswerDT.getQuestionId()+" -  Question_type = "+surveyUserAnswerDT.getQuestionType()+" - UserAnswer = "+surveyUserAnswerDT.getUserAnswer()+" - ResponseText = "+surveyUserAnswerDT.getResponseAnswerText());
                    }
                }catch (Exception e){}
                // Offset 0 keeps the current page and only refreshes, so the controls are redrawn
                // from the saved row.
                resetPager(0);
            }
        });

    }

    /**
     * Walks the children from last to first so that removing one doesn't shift the indexes still
     * to be visited. Example: with children [row, group, row], c=1 removes the group and c=0 still
     * reaches the first row.
     */
    private void removeChoiceViews(LinearLayout container_view, Class<? extends View> type) {
        for (int c = container_view.getChildCount() - 1; c >= 0; c--) {
            if (type.isInstance(container_view.getChildAt(c))) {
                container_view.removeViewAt(c);
            }
        }
    }

    /**
     * Builds one checkbox per non-dropdown answer. Unlike radio buttons, several SurveyUserAnswerDT rows can
     * exist for one question, one per checked answer.
     */
    private void createCheckBox(LinearLayout container_view) {
        removeChoiceViews(container_view, CheckBox.class);
        // i counts positions in the full answer list, dropdown answers included, so each checkbox
        // id equals the index that onCheckedChangeListener looks up with get(buttonView.getId()).
        // Example: answers [dropdown, A] give A id 1.
        int i = 0;
        for (SurveyDetailGetSurveyAnswerDT surveyDetailGetSurveyAnswerDT : DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class)) {
            if (surveyDetailGetSurveyAnswerDT.getIsDDl().equalsIgnoreCase("True")) {
                i++;
                continue;
            }
             CheckBox cb_item = new CheckBox(getContext());
            cb_item.setText(surveyDetailGetSurveyAnswerDT.getAnswerText());
            cb_item.setId(i);
            try {
                // Checked when a row exists for this question and answer index; the free-text test
                // then rereads the same answer by position i.
                if (DataSupport.where("QuestionId =  ? AND UserAnswer = ?", surveyDetailGetSurveyAnswerDT.getQuestionIndex(), surveyDetailGetSurveyAnswerDT.getAnswerIndex()).find(SurveyUserAnswerDT.class).size() > 0) {
                    cb_item.setChecked(true);
                    if (DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getIsFreeTextReq().equalsIgnoreCase("true")) {
                        edit_text_container.setVisibility(View.VISIBLE);
                        if (replyWatcher != null) {
                            write_reply_text.removeTextChangedListener(replyWatcher);
                        }

                        // Same prefill rule as for radio buttons: the last non-empty response text
                        // among the question's rows, set while no watcher is attached.
                        for (SurveyUserAnswerDT surveyUserAnswerDT : DataSupport.where("QuestionId = ? ", getItem().getQuestionIndex()).find(SurveyUserAnswerDT.class)) {
                            if (!surveyUserAnswerDT.getResponseAnswerText().isEmpty()) {
                                write_reply_text.setText("" + surveyUserAnswerDT.getResponseAnswerText());

                            }
                        }
                        replyWatcher = new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                for (SurveyUserAnswerDT surveyUserAnswerDT : new ArrayList<SurveyUserAnswerDT>(DataSupport.where("QuestionId = ? ", getItem().getQuestionIndex()).find(SurveyUserAnswerDT.class))) {
                                    if (DataSupport.where("questionIndex = ? AND answerIndex = ?", surveyUserAnswerDT.getQuestionId(), surveyUserAnswerDT.getUserAnswer()).findFirst(SurveyDetailGetSurveyAnswerDT.class).getIsFreeTextReq().equalsIgnoreCase("true")) {
                                        surveyUserAnswerDT.setResponseAnswerText(editable.toString());
                                        surveyUserAnswerDT.save();

                                    }
                                }

                            }
                        };
                        write_reply_text.addTextChangedListener(replyWatcher);

                    }


                } else {
                    cb_item.setChecked(false);
                }
            }catch (Exception e){

            }
            // Advanced after the try, so a failed lookup still keeps the ids aligned with list
            // positions.
            i++;

            // Set after setChecked, so restoring a saved check does not add a second row.
            cb_item.setOnCheckedChangeListener(onCheckedChangeListener);

            container_view.addView(cb_item);
        }

    }

    /**
     * Shared by all checkboxes of this holder; buttonView.getId() gives the answer's list
     * position.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try{
                String answer = "";
            if (isChecked) {
                try{
                String answer_index = DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(buttonView.getId()).getAnswerIndex();
                // Reuses any saved response text for this answer. When no row exists, get(0)
                // throws and the SurveyDetailEmpResponseDT text at that position is used instead.
                answer = DataSupport.where("QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), answer_index).find(SurveyUserAnswerDT.class).get(0).getResponseAnswerText();

                }catch (Exception e){
                    try{
                        answer = DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailEmpResponseDT.class).get(buttonView.getId()).getAnswerText();

                    }catch (Exception ob){

                    }
                }
                new SurveyUserAnswerDT(
                        getItem().getQuestionIndex(),
                        getItem().getQuestionType(),
                        DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(buttonView.getId()).getAnswerIndex(),
                        answer
                ).save();
            } else {
                // Unchecking deletes only the rows of this answer, so other checked answers keep
                // theirs.
                DataSupport.deleteAll(SurveyUserAnswerDT.class, "QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(buttonView.getId()).getAnswerIndex());
            }
                // Refreshes the current page; an exception anywhere above skips this refresh as
                // well.
                resetPager(0);
            } catch (Exception e){

            }

        }
    };

    /**
     * Single free-text question: shows the reply box, hides the choice list and keeps at most one
     * row for the question. That row's UserAnswer holds the typed text itself rather than an
     * answer index.
     */
    private void creatEditText() {

        edit_text_container.setVisibility(View.VISIBLE);
        choice_container.setVisibility(View.GONE);
        write_reply_text.setImeOptions(EditorInfo.IME_ACTION_DONE);

        if (replyWatcher != null) {
            write_reply_text.removeTextChangedListener(replyWatcher);
        }

        // Because UserAnswer holds the typed text, the prefill reads it, and with several rows the
        // last one wins. The old watcher was removed above, so this setText writes nothing.
        for (final SurveyUserAnswerDT surveyUserAnswerDT : DataSupport.where("QuestionId = ? ", getItem().getQuestionIndex()).find(SurveyUserAnswerDT.class)) {
            write_reply_text.setText("" + surveyUserAnswerDT.getUserAnswer());
        }

        // Done closes the keyboard and refreshes the page; other actions return false and keep the
        // default handling.
        write_reply_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(v);
                    resetPager(0);
                    return true;
                }
                return false;
            }
        });

        replyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each change first deletes the question's rows, and afterTextChanged then saves
                // one fresh row. Example: the box holds "ab" and "c" is typed; the "ab" row is
                // deleted, then a row with UserAnswer "abc" is saved.
                DataSupport.deleteAll(SurveyUserAnswerDT.class,"QuestionId =  ? ",getItem().getQuestionIndex());

            }

            @Override
            public void afterTextChanged(Editable editable) {



                // Clearing the box leaves no row for the question.
                if (editable.toString().isEmpty()) {
                    try {

                        DataSupport.deleteAll(SurveyUserAnswerDT.class, "QuestionId =  ? ",getItem().getQuestionIndex());

                    }catch (Exception e){

                    }

                }else {
                    // For this type the response text is saved empty.
                    new SurveyUserAnswerDT(
                            getItem().getQuestionIndex(),
                            getItem().getQuestionType(),
                            editable.toString(),
                            ""
                    ).save();
                }


            }
        };
        // Added after the prefill, so only user edits reach the database.
        write_reply_text.addTextChangedListener(replyWatcher);
        try {
        for (SurveyUserAnswerDT surveyUserAnswerDT : DataSupport.findAll(SurveyUserAnswerDT.class)) {
            Logger.d("Question_id = "+surveyUserAnswerDT.getQuestionId()+" -  Question_type = "+surveyUserAnswerDT.getQuestionType()+" - UserAnswer = "+surveyUserAnswerDT.getUserAnswer()+" - ResponseText = "+surveyUserAnswerDT.getResponseAnswerText());
        }
        }catch (Exception e){

        }

    }

    /**
     * Adds one styled single-line field for the answer at position edit_i, with that answer's text
     * as the hint. The position is also the field id, so the watcher finds the answer again
     * through editText.getId().
     */
    private void createMultipleEditText(LinearLayout container_view, final int edit_i) {
        final EditText editText = new EditText(getContext());
        editText.setHint(DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(edit_i).getAnswerText());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 10, 20);
        editText.setPadding(20, 20, 20, 20);
        editText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_item_edit_text));
        editText.setLayoutParams(layoutParams);
        // The color comes from the static activity, so newInstance must have run before this bind.
        editText.setTextColor(activity.getResources().getColor(R.color.text_gray));
        editText.setTextSize(13);
        editText.setId(edit_i);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppHelper.closeKeyboard(v);
                    resetPager(0);
                    return true;
                }
                return false;
            }
        });
        container_view.addView(editText);

        try {
            // Prefills with the saved response text for this answer before the watcher exists, so
            // restoring the text writes nothing.
            if (DataSupport.where("QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(edit_i).getAnswerIndex()).find(SurveyUserAnswerDT.class).size() > 0) {
                editText.setText(DataSupport.where("QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(edit_i).getAnswerIndex()).find(SurveyUserAnswerDT.class).get(0).getResponseAnswerText());
            }

        }catch (Exception e){

        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                try {

                    // Deletes this answer's rows before each change, and afterTextChanged then
                    // saves one new row, so the answer keeps at most one. Example: "12" becomes
                    // "123"; the "12" row goes and a row with response "123" is saved.
                    DataSupport.deleteAll(SurveyUserAnswerDT.class, "QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(editText.getId()).getAnswerIndex());
                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


                if (editable.toString().isEmpty()) {
                    try {

                        DataSupport.deleteAll(SurveyUserAnswerDT.class, "QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(editText.getId()).getAnswerIndex());
                    }catch (Exception e){

                    }

                }else {
                    // UserAnswer holds the answer index and the response holds the typed text,
                    // unlike type 3.
                    new SurveyUserAnswerDT(
                            getItem().getQuestionIndex(),
                            getItem().getQuestionType(),
                            DataSupport.where("questionIndex = ? ", getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(editText.getId()).getAnswerIndex(),
                            editable.toString()
                    ).save();
                }


            }
        });


    }

    /**
     * Rebuilds the choice container from scratch. Each dropdown answer gets a clickable row, and
     * each other answer calls the builder for QuestionType. All children are removed first, so
     * views from an earlier bind never carry over.
     */
    private void createDropDown(LinearLayout container_view,String QuestionType) {
        container_view.removeAllViews();
        for (int i = 0; i < DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).size(); i++) {
            if (DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getIsDDl().equalsIgnoreCase("True")) {
                TextView row_drop_down_txt = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5, 0, 10, 10);
                row_drop_down_txt.setPadding(20, 20, 20, 20);
                row_drop_down_txt.setLayoutParams(layoutParams);
                row_drop_down_txt.setTextSize(13);
                // The id is the answer's list position, read back in onClick through v.getId().
                row_drop_down_txt.setId(i);

                row_drop_down_txt.setBackground(activity.getResources().getDrawable(R.drawable.bg_dropdown_grey));
                row_drop_down_txt.setTextColor(activity.getResources().getColor(R.color.text_gray));


                // The default label is "Select " plus the answer text; a saved row for this answer
                // replaces it with the chosen value.
                row_drop_down_txt.setText("Select " + DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getAnswerText());
                try {
                    if (DataSupport.where("QuestionId =  ? AND UserAnswer = ?",getItem().getQuestionIndex(),DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getAnswerIndex()).find(SurveyUserAnswerDT.class).size()>0){
                        row_drop_down_txt.setText(DataSupport.where("QuestionId =  ? AND UserAnswer = ?",getItem().getQuestionIndex(),DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(i).getAnswerIndex()).find(SurveyUserAnswerDT.class).get(0).getResponseAnswerText());
                    }
                } catch (Exception e) {
                }

                container_view.addView(row_drop_down_txt);
                try {
                row_drop_down_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Logger.d("Test_id " + v.getId());
                        String dialog_title = DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getAnswerText();
                        ArrayList<String> a_z_item_list = new ArrayList<>();
                        // The options come from the answer's DDLstring split on commas. Java's
                        // split drops trailing empty strings, so "Yes,No," gives two items.
                        // Without a comma, the whole string is the single option.
                        if (DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getDDLstring().contains(",")){
                            String[] arr = (DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getDDLstring()).split(",");
                            for (String s : arr) {
                                a_z_item_list.add(s);
                            }
                        }else {
                            a_z_item_list.add(DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getDDLstring());

                        }

                        // The dialog opens with the first option preselected. The positive button
                        // only dismisses, because a pick is saved in onSelection itself.
                        new MaterialDialog.Builder(activity)
                                .title(dialog_title)
                                .items(a_z_item_list)
                                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                                        // Saves the picked text as the response text, replacing
                                        // any earlier row for the same answer.
                                        DataSupport.deleteAll(SurveyUserAnswerDT.class, "QuestionId =  ? AND UserAnswer = ?", getItem().getQuestionIndex(), DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getAnswerIndex());
                                        // String concatenation turns each value into text; a null
                                        // value becomes "null".
                                        new SurveyUserAnswerDT(
                                                ""+getItem().getQuestionIndex(),
                                                ""+getItem().getQuestionType(),
                                                ""+DataSupport.where("questionIndex = ? ",getItem().getQuestionIndex()).find(SurveyDetailGetSurveyAnswerDT.class).get(v.getId()).getAnswerIndex(),
                                                ""+text.toString()

                                        ).save();
                                        // Updates the row label at once, before resetPager redraws
                                        // from the saved row.
                                        try {
                                            ((TextView) v).setText(""+text.toString());
                                        }catch (Exception e){}
                                        resetPager(0);
                                        return true;
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .positiveText(R.string.choose)
                                .show();

                    }
                });
                } catch (Exception e) {
                }

            } else {
                // createRadioButton and createCheckBox replace their own earlier views in the choice
                // container and list every non-dropdown answer themselves. Type 5 adds one field
                // per call, using i as the answer position.
                if ("1".equals(QuestionType)) {
                    createRadioButton(choice_container);

                } else if ("2".equals(QuestionType)) {
                    createCheckBox(choice_container);
                } else if ("3".equals(QuestionType)) {
                    creatEditText();

                } else if ("4".equals(QuestionType)) {
                    createRadioButton(choice_container);
                } else if ("5".equals(QuestionType)) {
                    createMultipleEditText(container_view,i);
                }
            }
        }
    }

    /**
     * pre next button logic
     */
    private void setPreNextBtnLogic() {
        // Tints the previous arrow on the first question and the next arrow on the last one,
        // comparing the position with the count of SurveyDetailQuestionDT rows. Example: with 5
        // questions, position "5" tints next. With one question, position "1" takes the first
        // branch, so only previous is tinted. A non-numeric position throws in Integer.valueOf and
        // is swallowed.
        try {
            if (getItem().getPositionItem().equalsIgnoreCase("1")) {
                arrow_pre.setBackgroundTintList(ContextCompat.getColorStateList(getContext(),R.color.teal_green_hover));
            }else if (DataSupport.findAll(SurveyDetailQuestionDT.class).size() == Integer.valueOf(getItem().getPositionItem())) {
                arrow_next.setBackgroundTintList(ContextCompat.getColorStateList(getContext(),R.color.teal_green_hover));
            }
        }catch (Exception e){

        }

        // The arrows step the pager one page backward or forward through resetPager; no bounds
        // check happens here.
        arrow_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    resetPager(-1);

                } catch (Exception e) {
                }
            }
        });

        arrow_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    resetPager(1);
                } catch (Exception e) {
                }
            }
        });

    }

    private void resetPager(int item){
        Logger.d("pager_pos "+item);
        try {
            ToDoSurveyFragment.fragment.setPager(ToDoSurveyFragment.fragment.view_pager.getCurrentItem()+item);
            if (SurveyDetailQuestionDT.isSurveyDone()) {
            ((ToDoSurveyChildFragment)fragment).refreshTitle();
            }
        }catch (Exception e){

        }
            // Kept in its own try so the adapter is notified even when the pager step or the title
            // refresh failed.
            try {
            ((ToDoSurveyChildFragment)fragment).adapter.notifyDataSetChanged();
            }catch (Exception e){

        }
    }

}
