/*
 * Lists 31 attack names in the same order as the numbered list in PredictNextSkill, so each
 * ordinal matches that numbering.
 */
package QuaroTro;

public enum AttackSkills {
	 THROW_A, 
	 THROW_B,
	 
	 //CROUCH招式
	 CROUCH_A, CROUCH_B,CROUCH_FA, CROUCH_FB,
	 
	 //STAND招式
	 STAND_A, STAND_B, STAND_FA, STAND_FB,
	 STAND_D_DF_FA, STAND_D_DF_FB, STAND_D_DF_FC, 
	 STAND_F_D_DFA, STAND_F_D_DFB,
	 STAND_D_DB_BA, STAND_D_DB_BB,
	 
	 //AIR招式
	 AIR_A, AIR_B, AIR_DA, AIR_DB, AIR_FA, AIR_FB, AIR_UA, AIR_UB,
	 AIR_D_DF_FA, AIR_D_DF_FB,
	 AIR_F_D_DFA, AIR_F_D_DFB,
	 AIR_D_DB_BA, AIR_D_DB_BB
	 
}
