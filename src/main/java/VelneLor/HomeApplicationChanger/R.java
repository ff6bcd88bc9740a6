package VelneLor.HomeApplicationChanger;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int action=0x7f020000;
        public static final int add=0x7f020001;
        public static final int backup=0x7f020002;
        public static final int delete=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int info=0x7f020005;
        public static final int pick=0x7f020006;
        public static final int restore=0x7f020007;
        public static final int save=0x7f020008;
        public static final int sdcard=0x7f020009;
    }
    public static final class id {
        public static final int ButtonAction=0x7f060013;
        public static final int ButtonAdd=0x7f06000a;
        public static final int ButtonBackup=0x7f060016;
        public static final int ButtonChange=0x7f060012;
        public static final int ButtonDelete=0x7f060011;
        public static final int ButtonInformation=0x7f060015;
        public static final int ButtonMaintenance=0x7f060014;
        public static final int ButtonPickActivity=0x7f060002;
        public static final int ButtonRestore=0x7f060017;
        public static final int EditTextClass=0x7f060005;
        public static final int EditTextName=0x7f060000;
        public static final int EditTextPackage=0x7f060003;
        public static final int FragmentActionInfo=0x7f06000e;
        public static final int FragmentActionList=0x7f060006;
        public static final int FragmentAddAction=0x7f06000f;
        public static final int FragmentChangeAction=0x7f060010;
        public static final int LayoutActionButton=0x7f060008;
        public static final int LayoutActionInfo=0x7f060007;
        public static final int LinearLayoutAction=0x7f060001;
        public static final int ListViewList=0x7f060018;
        public static final int TextViewExtraValue=0x7f060004;
        public static final int TextViewMessage=0x7f060019;
        public static final int TextViewName=0x7f06000c;
        public static final int ViewSelectLeft=0x7f06000b;
        public static final int ViewSelectRight=0x7f06000d;
        public static final int listView=0x7f060009;
    }
    public static final class layout {
        public static final int action_info_fragment=0x7f030000;
        public static final int action_infos_activity=0x7f030001;
        public static final int action_list_activity=0x7f030002;
        public static final int action_list_fragment=0x7f030003;
        public static final int action_list_item=0x7f030004;
        public static final int add_action_activity=0x7f030005;
        public static final int add_action_fragment=0x7f030006;
        public static final int change_action_activity=0x7f030007;
        public static final int change_action_fragment=0x7f030008;
        public static final int main=0x7f030009;
        public static final int maintenance_activity=0x7f03000a;
        public static final int pick_x_activity=0x7f03000b;
        public static final int pick_x_list_item=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f04001a;
        public static final int button_action_list=0x7f040007;
        public static final int button_add=0x7f04000c;
        public static final int button_backup=0x7f040009;
        public static final int button_delete=0x7f04000d;
        public static final int button_information=0x7f040005;
        public static final int button_maintenance=0x7f040006;
        public static final int button_restore=0x7f04000a;
        public static final int button_save=0x7f04000b;
        public static final int button_settings=0x7f040008;
        public static final int hint_action_name=0x7f040015;
        public static final int hint_intent_action=0x7f040016;
        public static final int hint_intent_extra_name=0x7f040017;
        public static final int hint_intent_extra_value=0x7f040018;
        public static final int label_action_name=0x7f04000f;
        public static final int label_intent_action=0x7f040011;
        public static final int label_intent_extra=0x7f040012;
        public static final int label_intent_extra_name=0x7f040013;
        public static final int label_intent_extra_value=0x7f040014;
        public static final int label_send_intent=0x7f040010;
        public static final int message_activity_not_found=0x7f040000;
        public static final int message_dont_select_me=0x7f040019;
        public static final int message_permission_denied=0x7f040001;
        public static final int message_same_name_exist=0x7f040002;
        public static final int switch_on_off=0x7f04000e;
        public static final int title_chooser=0x7f040004;
        public static final int title_pick_intent=0x7f040003;
    }
    public static final class style {
        public static final int pick_layout=0x7f050000;
        public static final int pick_listview=0x7f050001;
        public static final int pick_listview_item=0x7f050002;
        public static final int theme_translucent=0x7f050003;
    }
}
